package shopproduct

import app.catalog.LookSection
import app.looks.LookListViewState
import backend.BackendServer
import com.callaria.android.looks.list.LookListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.awaitMain

/** The Shop looks list, as its view model from the program's graph loads it from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopLooksTest {
    private lateinit var server: BackendServer
    private lateinit var viewModel: LookListViewModel
    private var state: LookListViewState? = null

    @Before
    fun start() {
        server = BackendServer.start()
        viewModel = shopViewModels(server)[LookListViewModel::class.java]
        viewModel.observeViewState().observeForever { state = it }
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun lookTitles() = state!!.listComponents.filterIsInstance<LookSection>().map { it.newLook!!.title }

    @Test
    fun `the looks list shows the served looks`() {
        viewModel.loadUrl()
        awaitMain { state?.loading == false }

        assertEquals(listOf("Nordic calm", "Velvet evening", "Linen morning"), lookTitles())
    }
}
