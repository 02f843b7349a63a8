/*
 * Compares campaign end times with a server-supplied current time, parsing both with one
 * "yyyy-MM-dd HH:mm:ss" pattern. The current time is parsed once at construction and reused by
 * every query. Null or unparseable text makes getRemainingMillis report one day and isEndingToday
 * report false.
 */
package app.campaign2

import logging.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class CampaignTimer(serverTime: String?) {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    private val serverDate: Date? = parseServerTime(serverTime)

    private fun parseServerTime(serverTime: String?): Date? {

        if (serverTime == null) {
            return null
        }

        // A parse failure is logged and turned into null, so callers take their fallback branch
        // instead of throwing.
        return try {
            dateFormat.parse(serverTime)
        } catch (e: Exception) {
            Logger.e(e, e.localizedMessage)
            null
        }
    }
    private fun isSameDay(endDateString: String?): Boolean {
        val endDate: Date? = parseServerTime(endDateString)

        return if (serverDate != null && endDate != null) {
            val currentCalendar = Calendar.getInstance().apply { time = serverDate }
            val endCalendar = Calendar.getInstance().apply { time = endDate }

            // Same day means equal year and day-of-year in the default time zone.
            currentCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR) &&
                    currentCalendar.get(Calendar.DAY_OF_YEAR) == endCalendar.get(Calendar.DAY_OF_YEAR)
        } else {
            false
        }
    }

    fun getRemainingMillis(endDateString: String?): Long {
        val endDate: Date? = parseServerTime(endDateString)
        return if (serverDate != null && endDate != null) {
            endDate.time - serverDate.time
        } else {
            TimeUnit.DAYS.toMillis(1)
        }
    }
    fun isEndingToday(endTime: String): Boolean {
        // Example: a server time of 09:00 and an end of 21:00 on the same day leave 12 hours, so
        // this is true. An end at 08:00 that day gives a negative remainder, which also passes.
        return isSameDay(endTime) && getRemainingMillis(endTime) < TimeUnit.DAYS.toMillis(1)
    }

    companion object
}
