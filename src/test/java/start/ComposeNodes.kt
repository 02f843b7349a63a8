package start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode

private fun composeRoots(view: View?): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

fun semanticsTree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { semanticsTree(it) }

/**
 * The semantics nodes of the Compose content under [view]. Robolectric draws no frames, and Compose
 * measures a change that cannot resize its view only in the draw pass; so, as Compose's own test rule
 * does when idle, pending layout is measured first.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun composeNodes(view: View?): List<SemanticsNode> =
    composeRoots(view).onEach { it.measureAndLayoutForTest() }.flatMap { semanticsTree(it.semanticsOwner.unmergedRootSemanticsNode) }
