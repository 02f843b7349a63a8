/*
 * Shows a club web page in a bottom sheet dialog that only shows itself once the page has finished
 * loading. Construction inflates the layout, configures the WebView and starts loading the club
 * link with device, version, platform and tracking query parameters appended. The nested web view
 * client makes the layout visible and calls show when a page finishes. The chrome client's
 * close-window callback and the close image both dismiss the dialog. The host context must be a
 * ClubBaseActivity, because it is cast to one for the JavaScript sharing bridge and the router
 * view model.
 */
package app.club.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.draveria.android.domain.web.DraveriaSharingInterface
import de.draveria.android.domain.web.DraveriaWebViewClient
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.android.setDialogWidthForTablet
import app.ui.binding.WebViewBinding
import app.extensions.isAlive
import app.extensions.appendCommonParams
import app.sharing.ShareHandler
import app.tracking.AnalyticsTracker
import app.preferences3.AppSettings
import app.campaign2.AppThemeResources
import config.ConfigWrapper as LoginForm
import user.session.UserSession
import app.links.ClubUrlChecker
import java.lang.ref.WeakReference

class ClubWebDialog(
    context: Context,
    sharedAppsDataPersistence: AppSettings,
    analytics: AnalyticsTracker,
    link: String,
    sharingManager: ShareHandler,
    identityManager: UserSession,
    configWrapper: LoginForm,
    clubUrlChecker: ClubUrlChecker,
) : BottomSheetDialog(context, AppThemeResources.bottomSheetDialogTheme) {

    private val hostContext: Context = context
    private val sharedAppsPersistence: AppSettings = sharedAppsDataPersistence
    private val analytics: AnalyticsTracker = analytics
    private val clubLink: String = link
    private val sharingManager: ShareHandler = sharingManager
    private val configWrapper: LoginForm = configWrapper
    /**
     * Initialised before the init block runs, so configureWebView can give it the activity's
     * router view model before attaching it to the WebView.
     */
    private var webViewClient: DraveriaWebViewClient =
        ClubWebViewClient(identityManager, clubUrlChecker, context, configWrapper, sharedAppsDataPersistence)

    private val binding: WebViewBinding = WebViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Loading starts during construction, and the dialog is shown from onPageFinished once a page
     * is ready.
     */
    init {
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        configureWebView()
        binding.image.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        // Clears the dim behind the sheet, so the screen underneath stays fully visible.
        this.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding.dialogWebview.settings.apply {
            builtInZoomControls = false
            javaScriptEnabled = true
            // Pages always come from the network, and onPageFinished clears the cache again while
            // the activity is alive.
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Keeps the link's existing query and appends device, appVersion, appPlatform=club and
        // enableTracking, which is the preference's string form.
        val uriBuilder = Uri.parse(clubLink).buildUpon()
        val modifiedClubLink = uriBuilder.appendCommonParams(hostContext, configWrapper)
            .appendQueryParameter("enableTracking", sharedAppsPersistence.fenlaVelPreference.toString())
            .toString()
        binding.dialogWebview.loadUrl(modifiedClubLink)

        // Throws ClassCastException if the dialog was built with a context that is not a
        // ClubBaseActivity.
        with(hostContext as ClubBaseActivity) {
            // The weak reference lets the JavaScript bridge reach the activity without keeping it
            // alive after it is destroyed.
            val activityWeakReference = WeakReference<ClubBaseActivity>(this)
            // Page scripts reach this bridge under the name DraveriaSharingInterface, which works
            // only because JavaScript is enabled above.
            binding.dialogWebview.addJavascriptInterface(
                DraveriaSharingInterface(activityWeakReference, analytics, sharingManager),
                "DraveriaSharingInterface"
            )
            webViewClient.routerViewModel = this.routerViewModel
        }
        binding.dialogWebview.webViewClient = webViewClient
        // Dismisses the dialog when a page script closes its window.
        binding.dialogWebview.webChromeClient = object : WebChromeClient() {
            override fun onCloseWindow(window: WebView) {
                this@ClubWebDialog.dismiss()
                super.onCloseWindow(window)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogWidthForTablet()
    }

    /**
     * Declared inner so it can reach the dialog's binding and call show on the outer dialog.
     */
    private inner class ClubWebViewClient(
        identityManager: UserSession,
        clubUrlChecker: ClubUrlChecker,
        context: Context,
        configWrapper: LoginForm,
        sharedAppsDataPersistence: AppSettings,
    ) : DraveriaWebViewClient(
        context, identityManager, configWrapper, clubUrlChecker, sharedAppsDataPersistence
    ) {
        override fun onPageFinished(view: WebView, url: String) {
            with(context as ClubBaseActivity) {
                // Skips showing when the activity is finishing or destroyed, because showing a
                // window for such an activity can throw.
                if (this.isAlive) {
                    // Every later page finish repeats this, re-showing the dialog and clearing the
                    // cache again.
                    binding.dialogRootLayout.visibility = View.VISIBLE
                    this@ClubWebDialog.show()
                    view.clearCache(true)
                    (binding.dialogRootLayout.parent as View).apply {
                        BottomSheetBehavior.from(this).J0(6)
                    }
                }
            }

            // The base client's handling runs for every finished page, whether or not the activity
            // is alive.
            super.onPageFinished(view, url)
        }
    }
}
