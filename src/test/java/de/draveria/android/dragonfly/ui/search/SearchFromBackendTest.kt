package de.draveria.android.dragonfly.ui.search

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import backend.startAtHostSetting
import de.draveria.android.dragonfly.ui.home.HomeFragment
import de.draveria.android.dragonfly.ui.main.MainScreen
import de.draveria.android.dragonfly.ui.plp.PlpFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.awaitMain
import java.time.Duration

/** The Dragonfly search, from the home's header on the main screen, and the listing it opens, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchFromBackendTest {
    private val server = startAtHostSetting(RuntimeEnvironment.getApplication())

    private val main by lazy { MainScreen() }

    @After
    fun stop() {
        main.close()
        server.stop()
    }

    @Test
    fun `typing a keyword shows its suggestions and searching lists the matching products`() {
        main.await<HomeFragment>()
        main.headerIcon(0)
        val search = main.await<SearchFragment>()
        val input = { main.tagged(search.view, "SearchBar.Input").single() }
        awaitMain { main.tagged(search.view, "SearchBar.Input").isNotEmpty() }

        input().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("floor lamp"))
        // The suggestions wait 300 ms for more typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        awaitMain { main.texts(search.view).containsAll(listOf("Floor lamp Vela", "Floor lamp Arco")) }

        // Searching opens the listing of the query.
        input().config[SemanticsActions.OnImeAction].action!!.invoke()
        val listing = main.await<PlpFragment>()
        awaitMain(10000) { main.texts(listing.view).containsAll(listOf("Floor lamp Vela", "Floor lamp Arco")) }
    }
}
