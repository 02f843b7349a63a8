package analytics

import daltaBex.DrataViaRepository
import dratavia.AnalyticsItem
import locale.LocaleManager
import java.text.DateFormat
import java.util.Date

/**
 * Keeps the logged analytics events in memory for the analytics debug log, oldest first. Each
 * entry's subtitle is the time it was logged, written in the app's locale.
 */
class LocaleDrataViaRepository(private val localeManager: LocaleManager) : DrataViaRepository {

    private val events = mutableListOf<AnalyticsItem>()

    @Synchronized
    override fun log(name: String, details: String) {
        val time = DateFormat.getTimeInstance(DateFormat.MEDIUM, localeManager.getLocale()).format(Date())
        events.add(AnalyticsItem(title = name, subtitle = time, description = details))
    }

    @Synchronized
    override fun getEvents(): List<AnalyticsItem> = events.toList()

    @Synchronized
    override fun clear() {
        events.clear()
    }
}
