/*
 * Renders AppHeader alone in a bare ComponentActivity inside AppTheme, driven by a
 * MutableStateFlow of AppHeaderAppearance. The test reads the header's texts from the unmerged
 * semantics tree, invokes its one clickable node, and then swaps the flow's value to see the title
 * recompose. nodes lists a node before everything under it, and texts flattens the Text of each of
 * those nodes.
 */
package de.draveria.bea.components.appheader

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.draveria.bea.foundation.AppTheme
import de.draveria.bea.uimodels.AppHeaderAppearance
import de.draveria.bea.uimodels.NavigationAction
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uimodels.asStringOrResId

@RunWith(RobolectricTestRunner::class)
class AppHeaderTest {

    /**
     * The walk is pre-order over the semantics tree, starting with the node itself.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Nodes without Text contribute nothing through orEmpty.
     */
    private fun texts(root: SemanticsNode) =
        nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun `a secondary screen's header shows the screen's title and its back item goes back`() {
        var backClicks = 0
        // The header reads its look from this flow, so setting a new value later changes what it
        // shows.
        val appearance = MutableStateFlow(
            AppHeaderAppearance(
                startItem = NavigationAction.BackAction { backClicks++ },
                title = "Lennon Couch".asStringOrResId(),
            )
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { AppHeader(appHeaderAppearance = appearance) } }
        // 500 ms of looper time lets the first composition finish before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The content frame's first child is the view that setContent added, and that view's first
        // child is taken as the compose root.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

        assertEquals(listOf("Lennon Couch"), texts(root))

        // single() needs exactly one clickable node, which is the back item here, because the
        // title is not clickable.
        nodes(root).single { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, backClicks)

        // copy keeps the back item and swaps only the title, and assigning the new value emits it
        // to the header.
        appearance.value = appearance.value.copy(title = "Sofas".asStringOrResId())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The same root as before is read, after 500 ms more for the recomposition.
        assertEquals(listOf("Sofas"), texts(root))
    }
}
