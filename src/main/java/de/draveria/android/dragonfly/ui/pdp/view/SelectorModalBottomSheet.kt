/*
 * Shows a modal bottom sheet with rounded top corners, a dimmed scrim and the theme background,
 * but only while `visible` is true, and caps the caller's content at three quarters of the
 * available height. `dismissBottomSheet` animates the sheet closed in the given scope and runs a
 * completion action once that coroutine ends, so a caller can clear `visible` after the hide
 * animation rather than mid-animation.
 */
package de.draveria.android.dragonfly.ui.pdp.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.CurrentAppTheme
import de.draveria.android.dragonfly.ui.pdp.view.ComposableSingletonsSelectorModalBottomSheetKt.dragHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectorModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    visible: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    // When `visible` turns false the sheet leaves composition at once, with no hide animation.
    if (visible) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = 10.dp,
                topEnd = 10.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp,
            ),
            containerColor = CurrentAppTheme.colors.background,
            scrimColor = Color.Black.copy(alpha = 0.4f),
            dragHandle = { dragHandle() },
        ) {
            // BoxWithConstraints supplies `maxHeight`; for example, 800.dp available caps the
            // content at 600.dp.
            BoxWithConstraints() {
                // Content may take at most three quarters of the available height
                Box(
                    modifier = Modifier
                        .heightIn(
                            max = maxHeight * 0.75f,
                        )
                ) {
                    content()
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
fun dismissBottomSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    onCompletionAction: () -> Unit
) {
    // invokeOnCompletion also fires if the hide is cancelled, for instance when the scope is
    // cancelled, so the action still runs.
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        onCompletionAction()
    }
}
