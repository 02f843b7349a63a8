/*
 * Base activity that shows an offline banner and treats the banner's visibility as the last known
 * connectivity state, so only a real change animates it and notifies other listeners. It also
 * handles the up button and tells the Adjust SDK when the activity resumes. It opens
 * WebViewActivity for a web page, and shows one share dialog from a notifications event when the
 * user is fully logged in. The share dialog is the only mutable state, and onDestroy releases it.
 */
package app.base.ui

import android.content.Intent
import android.view.MenuItem
import android.view.View
import app.campaign2.NavigationUtils
import app.club.dialog.ClubWebDialog
import app.connectivity.ConnectivityEventSink
import app.model.ConnectivityState
import app.model.NotificationsEvent
import app.sharing.ShareHandler
import com.adjust.sdk.Adjust
import de.draveria.android.animateIn
import de.draveria.android.animateOut
import de.draveria.android.domain.web.DraveriaWebPage
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.android.presentation.activities.WebViewActivity
import timber.log.Timber

abstract class ConnectivityActivity : ClubBaseActivity() {

    /**
     * Must be assigned before the first report that differs from the banner, or the lateinit
     * access at the notify step throws.
     */
    lateinit var connectivityStatusPublisher: ConnectivityEventSink

    /**
     * Read only when a notifications event builds the share dialog, so it must be set by then.
     */
    lateinit var sharingManager: ShareHandler

    /**
     * Holds the dialog currently shown, so a new event or onDestroy can dismiss it first.
     */
    private var shareDialog: ClubWebDialog? = null

    /**
     * Subclasses supply this view; GONE means it currently shows the online state.
     */
    protected abstract val connectivityBanner: View

    // True when the banner's visibility already reflects the given connectivity state
    private fun matchesBannerVisibility(isConnected: Boolean): Boolean =
        ((connectivityBanner.visibility == View.GONE) == isConnected)

    /**
     * Passes path and title as the extras extra_path and extra_title, then starts WebViewActivity
     * through launchActivity.
     */
    private fun openWebView(path: String, title: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("extra_path", path)
        intent.putExtra("extra_title", title)
        launchActivity(intent)
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        val banner = connectivityBanner
        // Example: a GONE banner with isConnected true means nothing changed, so only the hook
        // runs; a VISIBLE banner with isConnected true is a transition.
        if (matchesBannerVisibility(isConnected)) {
            onConnectivityUnchanged(isConnected)
        } else {
            if (isConnected) {
                banner.animateOut()
            } else {
                showOfflineBanner()
            }
            // Both notifications fire only on a transition, after the banner animation has
            // started, so repeated identical reports post no duplicate events.
            EventBusWrapper.getInstance().post(ConnectivityState(isConnected))
            connectivityStatusPublisher.onConnectivityChanged(isConnected)
        }
    }

    /**
     * Hook for subclasses when a report matches the banner; it does nothing by default.
     */
    protected open fun onConnectivityUnchanged(isConnected: Boolean) = Unit

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the toolbar up arrow, and returning true consumes it here.
        return if (item.itemId == android.R.id.home) {
            NavigationUtils.navigateBack(this)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        Adjust.onResume()
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        shareDialog?.dismiss()
        shareDialog = null
        super.onDestroy()
    }

    fun onNotificationsEvent(event: NotificationsEvent) {
        // Removed first, so the sticky event is cleared even when no dialog is shown.
        EventBusWrapper.getInstance().removeStickyEvent(NotificationsEvent::class.java)
        val notification = event.notification
        if (notification != null
            && notification.isAvailable
            && userTraits.loginState == "fully_logged_in"
        ) {
            // Missing sharing info or text gives an empty link instead of stopping.
            val link = notification.sharingInfo?.text ?: ""
            // Any earlier dialog is dismissed, so only one is open and tracked at a time.
            shareDialog?.dismiss()
            val dialog = ClubWebDialog(
                activity = this,
                sharedAppsPersistence = sharedAppsPersistence,
                analytics = analytics,
                link = link,
                sharingManager = sharingManager,
                userTraits = userTraits,
                fenlaVel = fenlaVel,
                buildFlags = buildFlags,
            )
            dialog.show()
            shareDialog = dialog
        } else {
            Timber.tag("UserConfig").d("No notifications available")
        }
    }

    /**
     * Subclasses can override this to change how the offline banner appears; the base version
     * passes analytics to animateIn.
     */
    protected open fun showOfflineBanner() {
        connectivityBanner.animateIn(analytics)
    }

    protected fun openWebPage(page: DraveriaWebPage) {
        val path = page.path
        // Turns the page's string resource into the title text before launching.
        val title = getString(page.titleId)
        openWebView(path, title)
    }
}
