package cart

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.cart.AddToCart
import app.tracking.data.TrackingConsentRepository
import backend.BackendServer
import backend.appSettingsOf
import backend.startAtHostSetting
import de.draveria.android.R
import de.draveria.android.cart.CartFragment
import de.draveria.android.cart.CartViewHolder
import de.draveria.android.presentation.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import de.draveria.domain.entities.product.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import start.awaitMain

/** The Club cart screen (J7): the Club main screen's cart tab, its CartFragment over the stand-in's cart. */
@RunWith(RobolectricTestRunner::class)
class ClubCartScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
        // A returning visitor who answered the cookie banner: the router sends anyone else to the home tab first.
        TrackingConsentRepository(appSettingsOf(RuntimeEnvironment.getApplication())).markSeen(true).blockingAwait()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `the cart lists the stand-in's cart, changes a quantity and removes the item`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val tabs = activity.requireViewById<BottomNavigationView>(R.id.club_bottom_navigation)
        awaitMain(10000) { tabs.menu.size() == 5 }
        tabs.selectedItemId = (0 until 5).map(tabs.menu::getItem).first { it.title == "Cart" }.itemId
        shadowOf(Looper.getMainLooper()).idle()
        ViewModelProvider(activity, activity.viewModelFactory)[CartStore::class.java]
            .dispatch(AddToCart(Product(sku = "NH-1003", simpleSku = "NH-1003-1", campaignSlug = "living-week", name = "Armchair Tove"), 1))
        val cart = activity.supportFragmentManager.findFragmentById(R.id.club_main_container)!!
            .childFragmentManager.primaryNavigationFragment as CartFragment
        val list = cart.requireBinding().recyclerView
        val row = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<CartViewHolder>() }
        awaitMain(10000) { row().isNotEmpty() }
        assertEquals("Armchair Tove", row().single().binding.priceText.text.toString())
        val total = { cart.requireDetailBinding().valueFirst.text.toString() }
        val single = total()

        cart.onQuantityChanged("NH-1003-1", 2)
        awaitMain(10000) { total() != single }

        row().single().binding.badgeIcon.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The emptied cart hides the list and shows the empty cart.
        awaitMain(10000) { cart.requireBinding().includedEmpty.root.isShown }
    }
}
