/*
 * A Compose-backed Android view that shows one toast at a time at the top of the screen as a
 * Material3 snackbar. Callers assign toastData, which writes Compose state. Content reacts to that
 * state: it dismisses any visible snackbar, clears the pending value and shows the new one through
 * a SnackbarHostState. ToastContent casts the snackbar visuals back to ToastVisuals, paints the
 * background and picks either the add-to-cart layout or the text-only layout. Pressing the
 * add-to-cart call to action navigates through toastActionListener and then dismisses the
 * snackbar.
 */
package de.draveria.android.dragonfly.ui.toast

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.navigation.ToastData
import app.navigation.events.NavigationListener
import app.theme.CurrentAppTheme
import de.draveria.android.dragonfly.ui.utils.ui.statusBarTopPaddingWithFallback
import de.draveria.bea.components.AsyncAppImage
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import de.draveria.bea.foundation.AppTheme
import kotlinx.coroutines.launch

internal class ToastComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Shared between the property and Content. Content resets it to null once it is consumed, so
     * assigning the same data again later still counts as a change.
     */
    private val toastDataState: MutableState<ToastData?> = mutableStateOf(null)

    /**
     * Receives the add-to-cart destination. While this is null, pressing the call to action only
     * dismisses the toast.
     */
    var toastActionListener: NavigationListener? = null

    var toastData: ToastData?
        get() = toastDataState.value
        set(value) {
            toastDataState.value = value
        }

    /**
     * Shows the product image beside the message and an underlined call to action. The onDismiss
     * callback comes from ToastContent and both navigates and dismisses.
     */
    @Composable
    private fun AddToCartContent(
        item: ToastVisuals.AddToCartVisuals,
        onDismiss: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .padding(
                    horizontal = 12.dp,
                    vertical = 0.dp
                )
                .padding(bottom = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncAppImage(
                url = item.imageUrl,
                contentDescription = "Add to cart toast product image",
                modifier = Modifier
                    .size(70.dp)
                    .aspectRatio(ratio = 0.75f),
                contentScale = ContentScale.FillHeight
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
            ) {
                StyledText(
                    text = item.customMessage.getString(),
                    style = CurrentAppTheme.typography.caption01Light,
                    color = item.getContentColor()
                )
                StyledText(
                    text = item.action.ctaTitle.getString(),
                    style = CurrentAppTheme.typography.caption01Bold.copy(textDecoration = TextDecoration.Underline),
                    color = item.getContentColor(),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .safeClickable {
                            onDismiss()
                        }
                )
            }
        }
    }

    /**
     * Used for every ToastVisuals that is not AddToCartVisuals.
     */
    @Composable
    private fun TextOnlyContent(item: ToastVisuals) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 12.dp,
                    vertical = 14.dp,
                ),
        ) {
            StyledText(
                text = item.customMessage.getString(),
                style = CurrentAppTheme.typography.caption01Light,
                color = item.getContentColor(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
    }

    @Composable
    private fun ToastContent(
        snackbarData: SnackbarData,
        modifier: Modifier = Modifier
    ) {
        // Any snackbar shown with visuals that are not ToastVisuals would throw ClassCastException
        // here.
        val visuals = snackbarData.visuals as ToastVisuals
        Column(
            modifier = modifier
                .background(color = visuals.getBackgroundColor())
                .fillMaxWidth(),
        ) {
            // Keeps the content below the status bar, while the Column background still fills
            // behind it.
            Spacer(modifier = Modifier.statusBarTopPaddingWithFallback())
            when (visuals) {
                is ToastVisuals.AddToCartVisuals ->
                    AddToCartContent(
                        item = visuals,
                        onDismiss = {
                            toastActionListener?.navigateTo(visuals.action.ctaNavigationDestination)
                            snackbarData.dismiss()
                        }
                    )
                else -> TextOnlyContent(item = visuals)
            }
        }
    }

    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    override fun Content() {
        // Reading the same state object that the property writes subscribes Content to every
        // toastData assignment.
        val currentToastData by remember { toastDataState }
        val hostState = remember { SnackbarHostState() }
        val coroutineScope = rememberCoroutineScope()

        // Keyed on the data, so each new value restarts the effect. The reset to null inside also
        // restarts it, and the null key then does nothing.
        LaunchedEffect(currentToastData) {
            // Runs in the composition scope rather than in the effect itself. Clearing
            // toastDataState changes the effect key and cancels the effect's coroutine, which
            // would cut short the suspended showSnackbar and remove the toast at once.
            coroutineScope.launch {
                // Replace any visible toast with the pending one and clear the pending data
                currentToastData?.apply {
                    // SnackbarHostState shows only one snackbar at a time. Without this dismiss,
                    // the new toast would wait until the visible one ends.
                    hostState.currentSnackbarData?.dismiss()
                    toastDataState.value = null
                    // Suspends until the snackbar is dismissed or its duration runs out.
                    hostState.showSnackbar(toToastVisuals())
                }
            }
        }

        AppTheme {
            Box {
                // Top-center alignment inside the Box anchors toasts to the top edge of this view.
                SnackbarHost(
                    hostState = hostState,
                    snackbar = { snackbarData ->
                        ToastContent(snackbarData = snackbarData)
                    },
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}
