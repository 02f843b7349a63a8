package de.draveria.android.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.navigation.NavigationView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.appcompat.widget.Toolbar
import android.view.View
import butterknife.ButterKnife
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import de.draveria.android.R

/**
 * The Club's main screen. Its views are bound by MainActivity_ViewBinding; every one is optional.
 * A ClubBaseActivity, as its injector (app.base.ui.MainActivityInjector) fills the base's
 * abTestingManager.
 */
class MainActivity : ClubBaseActivity() {

    @JvmField
    var mDrawerLayout: DrawerLayout? = null

    @JvmField
    var mOfflineView: View? = null

    @JvmField
    var navigationView: NavigationView? = null

    @JvmField
    var toolbar: Toolbar? = null

    @JvmField
    var bottomNavigationBar: BottomNavigationBar? = null

    @JvmField
    var mainActivityLayout: CoordinatorLayout? = null

    override fun onInitialize(savedInstanceState: Bundle?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_club)
        ButterKnife.bind(this)
    }

    companion object {
        private const val EXTRA_DEEPLINK_URI = "deeplink_uri"
        private const val EXTRA_DEEPLINK_REFERRER = "deeplink_referrer"

        fun createIntent(context: Context, deeplink: String? = null, referrer: String? = null): Intent {
            return Intent(context, MainActivity::class.java).apply {
                // The main screen starts a fresh task, as the Shop and Dragonfly main screens do.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                deeplink?.let { putExtra(EXTRA_DEEPLINK_URI, it) }
                referrer?.let { putExtra(EXTRA_DEEPLINK_REFERRER, it) }
            }
        }
    }
}
