/*
 * Holds the analytics log for the screen as read-only LiveData, read once when the view model is
 * created. clearLog only calls the clear use case, and analyticsLog keeps the list read at
 * construction.
 */
package drataVia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dratavia.AnalyticsItem
import daltaBex.DrataViaClearUseCase
import daltaBex.GetDrataViaEventsUseCase

class DrataViaViewModel(
    getAnalyticsLogUseCase: GetDrataViaEventsUseCase,
    private val clearAnalyticsLogUseCase: DrataViaClearUseCase
) : ViewModel() {

    private val analyticsLogData = MutableLiveData<List<AnalyticsItem>>()
    val analyticsLog: LiveData<List<AnalyticsItem>> = analyticsLogData

    init {
        // Setting value directly requires the constructor to run on the main thread.
        analyticsLogData.value = getAnalyticsLogUseCase.execute()
    }

    fun clearLog() {
        clearAnalyticsLogUseCase.clear()
    }
}
