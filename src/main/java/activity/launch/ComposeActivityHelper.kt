/*
 * Installs Compose content into a ComponentActivity. It reuses a ComposeView that is already the
 * first child of the content frame, or else creates one. A new view gets the activity as
 * lifecycle, ViewModel-store and saved-state owner on the decor view before setContentView
 * attaches it.
 */
package activity.launch

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * One shared wrap-content layout-params instance is passed to every setContentView call made here.
 */
private val wrapContentParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

fun ComponentActivity.setContent(
    parent: CompositionContext? = null,
    content: @Composable () -> Unit
) {
    // Only child 0 of android.R.id.content is checked; a ComposeView at any other position is not
    // found, and setContentView replaces the content with a new one.
    val existingComposeView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        .getChildAt(0) as? ComposeView

    if (existingComposeView != null) {
        with(existingComposeView) {
            setParentCompositionContext(parent)
            setContent(content)
        }
    } else {
        ComposeView(this).apply {
            setParentCompositionContext(parent)
            setContent(content)
            // Owners are placed on the decor view before setContentView attaches the view, and
            // only where none exist yet, so owners set elsewhere are kept.
            this@setContent.setViewTreeOwners()
            this@setContent.setContentView(this, wrapContentParams)
        }
    }
}

private fun ComponentActivity.setViewTreeOwners() {
    val decorView = window.decorView
    if (decorView.findViewTreeLifecycleOwner() == null) decorView.setViewTreeLifecycleOwner(this)
    if (decorView.findViewTreeViewModelStoreOwner() == null) decorView.setViewTreeViewModelStoreOwner(this)
    if (decorView.findViewTreeSavedStateRegistryOwner() == null) decorView.setViewTreeSavedStateRegistryOwner(this)
}
