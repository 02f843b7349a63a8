package de.draveria.android.dragonfly.ui.search

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.display.state.PlpListItem
import backend.startAtHostSetting
import dagger.hilt.android.internal.lifecycle.graphViewModel
import de.draveria.android.dragonfly.ui.plp.PlpViewModel
import de.draveria.android.dragonfly.ui.plp.plpArgs
import de.draveria.bea.foundation.AppTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.awaitMain
import java.time.Duration

/** The Dragonfly search screen and the listing it opens, through the view models the graph creates, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchFromBackendTest {
    private val server = startAtHostSetting(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `typing a keyword shows its suggestions and searching lists the matching products`() {
        val viewModel = graphViewModel(SearchViewModel::class.java)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { SearchScreen(viewModel) } }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = { (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }
        awaitMain { input(root()) != null }

        input(root())!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("floor lamp"))
        // The suggestions wait 300 ms for more typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        awaitMain { texts(root()).containsAll(listOf("Floor lamp Vela", "Floor lamp Arco")) }

        // Searching opens the listing of the query (the view model's Plp(searchQuery) destination).
        input(root())!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        val listing = graphViewModel(PlpViewModel::class.java, plpArgs(searchQuery = viewModel.viewState.value!!.inputValue))
        awaitMain { listing.viewState.value?.itemsList != null }
        assertEquals(listOf("Floor lamp Vela", "Floor lamp Arco"), listing.viewState.value!!.itemsList!!
            .filterIsInstance<PlpListItem.ProductListItem>().map { it.product.title })
    }

    private fun input(root: SemanticsNode) =
        nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "SearchBar.Input" }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: SemanticsNode) =
        nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
}
