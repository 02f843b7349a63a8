/*
 * Shows a referral web page in a bottom sheet dialog that appears only after the page has loaded.
 * The constructor builds the custom web client, sets the layout and configures the WebView, which
 * loads the link with device, version and tracking parameters added. When loading finishes and the
 * hosting activity is running, the root layout is made visible, the dialog is shown and the sheet
 * is half-expanded. The close icon and a page-initiated window close both dismiss it. ctx must be
 * a ClubBaseActivity, since it is cast to that type in several places.
 */
package de.draveria.android.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.draveria.android.R
import de.draveria.android.Utils
import de.draveria.android.domain.web.DraveriaSharingInterface
import de.draveria.android.domain.web.DraveriaWebViewClient
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.android.setupBottomSheet
import de.draveria.domain.analytics.Analytics
import de.draveria.domain.preferences.AppPreferences
import de.draveria.shared.getDeviceType
import java.lang.ref.WeakReference

class ReferralBottomSheetDialog(
    private val ctx: Context,
    private val sharedPreferences: AppPreferences,
    private val analytics: Analytics,
    private val link: String) : BottomSheetDialog(ctx, R.style.NonFloatingBottomSheetDialogStyle) {

    private lateinit var webViewClient: DraveriaWebViewClient

    init {
        // Must be assigned before initViews runs, because setupWebView reads this lateinit field
        // and would throw if it were unset.
        webViewClient = object : DraveriaWebViewClient(ctx) {
            override fun onPageFinished(view: WebView, url: String) {
                this@ReferralBottomSheetDialog.ctx.let {
                    // Skips showing when the activity is no longer running, so a load that
                    // completes late leaves the dialog hidden.
                    if (Utils.isActivityRunning(it as ClubBaseActivity)) {
                        findViewById<FrameLayout>(R.id.dialogRootLayout)!!.visibility = View.VISIBLE
                        this@ReferralBottomSheetDialog.show()
                        view.clearCache(true)
                        // The parent of the root layout is the sheet view, which must carry a
                        // BottomSheetBehavior for from() to return it.
                        BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.dialogRootLayout)!!.parent as View).state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                }
                super.onPageFinished(view, url)
            }

        }
        // Must precede initViews, whose non-null asserted findViewById lookups need this layout.
        setContentView(R.layout.dialog_layout)
        initViews()
    }

    private fun initViews() {
        setupWebView()
        findViewById<ImageView>(R.id.dialogClose)!!.setOnClickListener {
            dismiss()
        }
    }

    private fun setupWebView() {
        // Keeps the screen behind the sheet undimmed.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        findViewById<WebView>(R.id.dialogWebview)!!.settings.let {
            it.builtInZoomControls = false
            it.javaScriptEnabled = true
            // Together with the clearCache call after loading, the page is fetched from the
            // network each time.
            it.cacheMode = WebSettings.LOAD_NO_CACHE
            it.loadsImagesAutomatically = true
            it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // buildUpon keeps any query the link already has, so a link with a=1 ends up with
        // a=1&device=…&appVersion=1.12.25&enableTracking=true or false.
        val linkUri = Uri.parse(link).buildUpon()

        val url = linkUri
                .appendQueryParameter("device", ctx.getDeviceType())
                .appendQueryParameter("appVersion", "1.12.25")
                .appendQueryParameter("enableTracking", java.lang.Boolean.toString(sharedPreferences.isTrackingEnabled()))
                .toString()

        findViewById<WebView>(R.id.dialogWebview)!!.loadUrl(url)

        findViewById<WebView>(R.id.dialogWebview)!!.addJavascriptInterface(
                DraveriaSharingInterface(WeakReference(ctx as ClubBaseActivity), analytics),
                "DraveriaSharingInterface")

        // Compiles because the cast to ClubBaseActivity above smart-casts ctx.
        webViewClient.setNavigationHandler(ctx.getWebNavigationHandler())
        findViewById<WebView>(R.id.dialogWebview)!!.webViewClient = webViewClient

        findViewById<WebView>(R.id.dialogWebview)!!.webChromeClient = object : WebChromeClient() {
            override fun onCloseWindow(window: WebView) {
                dismiss()
                super.onCloseWindow(window)
            }

        }

    }

    /**
     * Runs on the first show(), which happens in onPageFinished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBottomSheet(this)
    }
}
