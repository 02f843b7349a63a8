/*
 * Draws the web view screen from the view model's state. Nothing is shown until a state exists;
 * after that it shows an error page when hasError is set, and otherwise a WebView configured from
 * the state's fields. Every callback from the WebView and the error page, and the resume and pause
 * hooks, becomes a WebViewEvent sent to the view model, so the screen keeps no logic of its own.
 */
package de.draveria.android.dragonfly.ui.webview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import errors.defaultErrorType
import app.ui2.ViewStateStore
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.core.OnPause
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.bea.components.error.ErrorPage

@Composable
fun WebViewScreen(
    viewModel: ViewStateStore<WebViewState, WebViewEvent>
) {
    // observeAsState yields null until the LiveData holds a value, which is why the body below
    // runs inside let.
    val webViewState by viewModel.viewState.observeAsState()

    webViewState?.let {
        if (it.hasError) {
            // The error page's button navigates to the homepage instead of retrying the failed
            // load.
            ErrorPage(
                enabled = false,
                texts = defaultErrorType(),
                onClick = {
                    viewModel.sendAction(
                        WebViewEvent.InAppNavigation(NavigationDestination.Homepage())
                    )
                }
            )
        } else {
            // loadOnStart follows reloadPage, which is true only in the state built for
            // TriggerReloadPage and goes back to false with the next other event.
            WebView(
                modifier = Modifier.fillMaxSize(),
                url = it.initialUrl,
                reloadOnChange = it.reloadOnResume,
                loadOnStart = it.reloadPage,
                acceptThirdPartyCookies = it.allowThirdPartyCookies,
                navigationPolicy = it.navigationPolicy,
                authenticationCredentials = it.authenticationCredentials,
                onInAppNavigation = { destination ->
                    viewModel.sendAction(WebViewEvent.InAppNavigation(destination))
                },
                onPageLoaded = { url ->
                    viewModel.sendAction(WebViewEvent.OnPageLoaded(url))
                },
                onUrlVisited = { url ->
                    viewModel.sendAction(WebViewEvent.OnPageChanged(url))
                },
                onLoadError = { _, _ ->
                    viewModel.sendAction(WebViewEvent.ShowError)
                },
                onBridgeAction = { action ->
                    viewModel.sendAction(WebViewEvent.WebViewBridgeAction(action))
                },
                onFileChooser = { callback, fileChooserParams ->
                    viewModel.sendAction(
                        WebViewEvent.ShowFileChooser(
                            filePathCallback = callback,
                            fileChooserParams = fileChooserParams
                        )
                    )
                }
            )

            // Resume and pause are reported only while the WebView branch is composed, not while
            // the error page is shown.
            OnResume {
                viewModel.sendAction(WebViewEvent.OnResume)
            }

            OnPause {
                viewModel.sendAction(WebViewEvent.OnPause)
            }
        }
    }
}
