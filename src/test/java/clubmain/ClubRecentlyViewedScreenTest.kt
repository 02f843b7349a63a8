package clubmain

import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import app.binding.RecyclerBinding
import app.ui.recentlyviewed.RecentlyViewedAdapter
import cartinfo.CartInfoViewModel
import backend.BackendServer
import backend.cartPieces
import backend.startAtHostSetting
import de.draveria.android.R
import de.draveria.android.recentlyviewed.ClearAllRvpBottomSheetFragment
import de.draveria.android.recentlyviewed.RecentlyViewedFragment
import de.draveria.android.view.selection.rvp.RvpVariantSelectionDialog
import de.draveria.domain.entities.MenuItem
import de.draveria.domain.entities.product.RecentlyViewedProductVariant
import app.shop.ShopApiProvider
import dagger.hilt.internal.GeneratedComponentManagerHolder
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.awaitMain
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Provider

/**
 * Recently viewed products (J14) as the Club main screen opens them from its drawer: the viewed product is listed,
 * clearing all (the app bar's button, confirmed in its sheet) empties the list on the device, and a size picked in the
 * add-to-cart size sheet goes into the cart, whose timer dialog shows the reservation time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")  // a screen tall enough for the campaign details' first products
class ClubRecentlyViewedScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        ioBusy = AtomicInteger()
        server = startAtHostSetting(context)
    }

    @After
    fun stop() = server.stop()

    /** A member's recently viewed tab, opened from the drawer after Sofa Alba was viewed in Living Week. */
    private fun openRecentlyViewed(): Pair<NavHostFragment, RecentlyViewedFragment> {
        val activity = clubMain(clubMemberFromLauncher())
        viewProduct(activity, "Living Week", "Sofa Alba")

        activity.onMenuItemClick(MenuItem(R.string.recentlyViewed, MenuItem.Type.RECENTLY_VIEWED))
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment
        return host to host.childFragmentManager.primaryNavigationFragment as RecentlyViewedFragment
    }

    /** The dispatcher of the graph's client for the Club API: its Retrofit's, as the API's proxy holds it. */
    private fun clubApiCalls(): Dispatcher {
        val component = (context as GeneratedComponentManagerHolder).generatedComponent()
        @Suppress("UNCHECKED_CAST")
        val apis = component.javaClass.getDeclaredField("shopApiProvider").apply { isAccessible = true }.get(component) as Provider<ShopApiProvider>
        val handler = Proxy.getInvocationHandler(apis.get().getApi())
        val retrofit = handler.javaClass.declaredFields.single { it.type == Retrofit::class.java }.apply { isAccessible = true }.get(handler)
        return ((retrofit as Retrofit).callFactory() as OkHttpClient).dispatcher
    }

    /**
     * Nothing of the app's left to run: no task on Rx's io threads, no call at the Club API, none due on the main
     * looper. Read in this order, with no io task handed out meanwhile, work passed on between them is seen.
     */
    private fun appIdle(calls: Dispatcher): Boolean {
        val handedOut = ioTasks.get()
        return ioBusy.get() == 0 && calls.runningCallsCount() + calls.queuedCallsCount() == 0 &&
            ioTasks.get() == handedOut && shadowOf(Looper.getMainLooper()).isIdle
    }

    @Test
    fun `the drawer's recently viewed lists the viewed product, and clear all empties the list`() {
        val (host, screen) = openRecentlyViewed()
        val names = { (screen.binding.rvpRecyclerView.adapter as RecentlyViewedAdapter).getItems().map { it.name } }
        // The screen opens with two loads (the first, once the expired products are cleared, and the refresh): both
        // end before the tap, as one still running when clear all is done would store and list the product again.
        val calls = clubApiCalls()
        try {
            awaitMain(30000) { names().isNotEmpty() && appIdle(calls) }
        } catch (e: AssertionError) {
            throw AssertionError("listed ${names()}, io tasks running ${ioBusy.get()}, Club API calls ${calls.runningCalls()} " +
                "${calls.queuedCalls()}, main looper idle ${shadowOf(Looper.getMainLooper()).isIdle}", e)
        }
        assertEquals(listOf("Sofa Alba"), names())

        // The buttons drop taps within a second of the device clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.appBar.requireViewById<TextView>(R.id.subtitle).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ClearAllRvpBottomSheetFragment>().single()
        sheet.bindingOrNull.rvpClearAllConfirmButton.performClick()

        awaitMain(10000) { names().isEmpty() }
        assertEquals(View.VISIBLE, screen.binding.toolbarBlock.root.visibility)
    }

    @Test
    fun `a size picked in the size sheet goes into the cart, and the timer dialog shows its reservation time`() {
        // A member: the cart's reservation timer runs for members only.
        val (host, screen) = openRecentlyViewed()
        val items = { (screen.binding.rvpRecyclerView.adapter as RecentlyViewedAdapter).getItems() }
        awaitMain(10000) { items().isNotEmpty() }

        // What the row's add-to-cart button calls.
        screen.onAddToCartClick(items().single())
        awaitMain(10000) { host.childFragmentManager.fragments.any { it is RvpVariantSelectionDialog } }
        val sheet = RecyclerBinding.bind(host.childFragmentManager.fragments.filterIsInstance<RvpVariantSelectionDialog>().single().requireView())
        val sizes = { (sheet.listView.adapter as ListAdapter<*, *>).currentList.map { (it as RecentlyViewedProductVariant).name } }
        awaitMain { sizes().isNotEmpty() }
        assertEquals(listOf("2-seater", "3-seater"), sizes())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The sheet's dismissal is carried out before the stand-in's answer is taken from the main looper, as within
        // a frame on a device: a dialog dismissed under the timer dialog would pop that with it.
        host.childFragmentManager.executePendingTransactions()
        awaitMain(10000) { host.navController.currentDestination?.id == R.id.cartTimerDialog }
        assertEquals(mapOf("NH-1001-2" to 1), server.cartPieces())

        // The reservation's seconds left from the app's cart info, as the dialog writes them.
        val cartInfo = ViewModelProvider(context as ViewModelStoreOwner)[CartInfoViewModel::class.java]
        val caption = { host.childFragmentManager.fragments.last().requireView().requireViewById<TextView>(R.id.guidelineCaption).text.toString() }
        awaitMain(10000) { caption().isNotEmpty() }
        val secondsLeft = cartInfo.observeViewState().value!!.secondsLeft!!
        assertTrue(secondsLeft in 1150..1200)  // the stand-in's reservation lasts 20 minutes
        assertEquals("Your items are reserved for ${DateUtils.formatElapsedTime(secondsLeft.toLong())} min", caption())

        // It closes by itself after six seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(R.id.recentlyViewedFragment, host.navController.currentDestination?.id)
    }

    companion object {
        /**
         * Tasks handed to Rx's io threads, in all and not yet done in this test: the app's loads and database work run
         * there. A task that an earlier test left running (a call to that test's stopped stand-in) is not this test's.
         */
        private val ioTasks = AtomicLong()
        @Volatile private var ioBusy = AtomicInteger()

        @JvmStatic
        @BeforeClass
        fun countIoTasks() {
            val threads = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            RxJavaPlugins.setIoSchedulerHandler {
                Schedulers.from { task ->
                    val busy = ioBusy.apply { incrementAndGet() }
                    ioTasks.incrementAndGet()
                    threads.execute { try { task.run() } finally { busy.decrementAndGet() } }
                }
            }
        }

        @JvmStatic
        @AfterClass
        fun stopCounting() = RxJavaPlugins.setIoSchedulerHandler(null)
    }
}
