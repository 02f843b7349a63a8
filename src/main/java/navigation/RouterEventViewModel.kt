/*
 * Relays router events from senders to observers through a ViewModel and exposes the mutable
 * holder only as read-only LiveData.
 */
package navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callaria.android.domain.navigation.RouterEvent
import de.draveria.shared.base.SingleLiveEvent

class RouterEventViewModel : ViewModel() {
    private val routerEvents: MutableLiveData<RouterEvent> = SingleLiveEvent()

    fun sendRouterEvent(routerEvent: RouterEvent) {
        // Assigning value must happen on the main thread, as LiveData requires.
        routerEvents.value = routerEvent
    }

    val routerEvent: LiveData<RouterEvent> = routerEvents
}
