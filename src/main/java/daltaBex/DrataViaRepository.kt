/*
 * Contract for logging name and details pairs, listing the stored AnalyticsItem entries and
 * clearing them.
 */
package daltaBex

import dratavia.AnalyticsItem

interface DrataViaRepository {

    fun log(name: String, details: String)

    fun getEvents(): List<AnalyticsItem>

    fun clear()
}
