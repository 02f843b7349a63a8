/*
 * Routes URL opening through a deeplink check. URLs the resolver cannot handle go straight to the
 * wrapped navigator. Handled URLs are resolved asynchronously in the given scope, and then the
 * resolved URL is opened or an error toast is shown, on the main dispatcher. Every other
 * NavigationListener call is delegated unchanged to the navigator.
 */
package de.draveria.android.dragonfly.ui.navigation

import app.navigation.DeepLinkResolver
import app.navigation.NavigationListener
import app.navigation.ToastData
import app.navigation.ToastMessage
import app.navigation3.Strings
import de.draveria.android.dragonfly.application.braze.ResolveBrazeDeeplinkUseCase
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import java.net.URI
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Decorator to extend [NavigationListener] functionality with braze deeplink resolution.
 */
class BrazeResolvingNavigatorAdapter(
    private val navigator: LifecycleAwareNavigator,
    private val deeplinkParser: DeepLinkResolver,
    private val resolveBrazeDeeplink: ResolveBrazeDeeplinkUseCase,
    private val mainDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
) : NavigationListener by navigator {

    override fun openUrl(url: String, from: NavigationDestination?) {
        // URI(url) throws for malformed input before either branch is taken.
        if (!deeplinkParser.canHandle(URI(url))) {
            navigator.openUrl(url, from)
            return
        }
        coroutineScope.launch {
            resolveBrazeDeeplink.resolveDeeplink(
                url = URL(url)
            ).onSuccess { resolvedUrl ->
                withContext(mainDispatcher) {
                    // Both outcomes switch to mainDispatcher before touching the navigator, and
                    // the resolved URL is passed on as a string.
                    navigator.openUrl(
                        url = resolvedUrl.toString(),
                        from = from,
                    )
                }
            }.onFailure {
                withContext(mainDispatcher) {
                    navigator.showToast(
                        toastData = ToastData.ErrorToast(ToastMessage.Resource(Strings.try_again))
                    )
                }
            }
        }
    }

    /**
     * Restarts navigation through the wrapped navigator, which queues the request if no
     * controllers are attached yet.
     */
    fun resetNavigation() = navigator.start()
}
