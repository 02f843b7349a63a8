package de.draveria.android.dragonfly.ui.home

import analytics.ScreenEvent
import analytics.common.AnalyticsNames.screenTypeName
import app.display2.DisplayedCategorySlider
import app.display2.DisplayedColorSplitBanner
import app.display2.DisplayedHeroBanner
import app.display2.DisplayedProductPromotion
import app.display2.DisplayedTextBanner
import backend.startAtHostSetting
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import de.draveria.android.dragonfly.ui.main.MainScreen
import de.draveria.android.dragonfly.ui.main.segment
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain
import com.segment.analytics.kotlin.core.ScreenEvent as SegmentScreen

/** The Dragonfly Home tab of the main screen a new user reaches from the launcher, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomepageScreenTest {
    private val server = startAtHostSetting(RuntimeEnvironment.getApplication())

    private lateinit var main: MainScreen

    @After
    fun stop() {
        if (::main.isInitialized) main.close()
        server.stop()
    }

    /** The names of the screen calls that reach the analytics SDK's end. */
    private class ScreenCalls : EventPlugin {
        override val type = Plugin.Type.After
        override lateinit var analytics: Analytics
        val names = CopyOnWriteArrayList<String>()
        override fun screen(payload: SegmentScreen): BaseEvent = payload.also { names += it.name }
    }

    @Test
    fun `the home tab shows the homepage loaded from the backend`() {
        main = MainScreen()
        val screens = ScreenCalls().also { main.activity.segment()!!.add(it) }
        val home = main.await<HomeFragment>()

        // The screen's resume loads the homepage; its hero banner comes first.
        main.awaitTexts(home.view, "New season", "Living Week", "Shop now")
        // It was first resumed under the cookie banner, before tracking was allowed; the user leaves the app and
        // comes back to it.
        main.controller.pause().resume()

        assertEquals(listOf(DisplayedHeroBanner::class, DisplayedCategorySlider::class, DisplayedProductPromotion::class,
            DisplayedColorSplitBanner::class, DisplayedTextBanner::class), (home.viewModel as HomepageViewModel).viewState.value!!.items.map { it::class })
        awaitMain { screens.names.isNotEmpty() }
        assertEquals(listOf(ScreenEvent.HomepageScreen.screenType.screenTypeName()), screens.names)
    }

    @Test
    fun `a refresh whose fetch fails ends its loading`() {
        main = MainScreen()
        val home = main.await<HomeFragment>()
        main.awaitTexts(home.view, "New season")
        val viewModel = home.viewModel as HomepageViewModel
        val loading = mutableListOf<Boolean>()
        viewModel.viewState.observeForever { loading += it.isLoading }
        server.stop()

        viewModel.sendAction(HomepageAction.Refresh)

        // The pull indicator stays up until the store reports isLoading false.
        awaitMain { true in loading && !viewModel.viewState.value!!.isLoading }
    }
}
