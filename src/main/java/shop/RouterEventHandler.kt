/*
 * Declares a single callback that handles a RouterEvent.
 */
package shop

import com.callaria.android.domain.navigation.RouterEvent

interface RouterEventHandler {

    fun onRouterEvent(routerEvent: RouterEvent)
}
