package stock.reminder

import app.catalog.Message
import app.renrezo.RenreZoRepository
import io.reactivex.rxjava3.core.Single as r_2

/**
 * Keeps subscriptions for this instance only. The email is ignored and every subscribe reports
 * success.
 */
class InMemoryRenreZoDataSource : RenreZoRepository {

    private val subscribedSkus = mutableSetOf<String>()

    override fun subscribe(sku: String, email: String): r_2<Message> {
        // The set stores a repeated sku only once.
        subscribedSkus.add(sku)
        return r_2.just(Message(true, ""))
    }

    override fun isSubscribed(sku: String): r_2<Boolean> {
        return r_2.fromCallable { sku in subscribedSkus }
    }
}
