package de.draveria.android.bambuser

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.ui.binding.ImageWebViewBinding
import app.ui.binding.WebViewLayoutBinding
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.shared.addArgument as createEventParams
import de.draveria.shared.setDebouncedClickListener as onSafeClick
import pip.PipController
import javax.inject.Provider as ValueProvider
import urls.appendCommonParams
import web.UrlOverrideWebViewClient

class LiveShoppingActivity : ClubBaseActivity() {

    lateinit var binding: ImageWebViewBinding

    val privacyPolicyDialog: Dialog by lazy {
        Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    // Pip Mode
    @JvmField
    var pipEnabled = false

    @JvmField
    var pipAllowed: ValueProvider<Boolean> = ValueProvider { false }

    /**
     * Built on first use, with the hosts permittedHosts() returns at that moment.
     */
    private val wvClient: UrlOverrideWebViewClient by lazy {
        UrlOverrideWebViewClient(permittedHosts())
    }

    lateinit var pipController: PipController

    override fun initialize(savedInstanceState: Bundle?) {
    }

    /**
     * Back minimizes into picture-in-picture when allowed, otherwise finishes.
     */
    override fun onBackPressed() {
        enterPipOrFinish()
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ImageWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()

        pipController.release()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        binding.pipMinimize.isVisible =
            isInPictureInPictureMode.not()
        binding.pipClose.isVisible =
            isInPictureInPictureMode.not()

        // In picture-in-picture, deeplink destinations stop being observed and the stream page's
        // UI is hidden; leaving it re-observes and shows the UI again.
        if (isInPictureInPictureMode) {
            deeplinkViewModel().deeplinkDestination.removeObservers(this)
            binding.webView.evaluateJavascript(
                "window.LiveShoppingControl.hideUI()",
                null,
            )
        } else {
            this.deeplinkViewModel().deeplinkDestination.observe(this) { destination ->
                navigateTo(
                    destination,
                )
            }
            binding.webView.evaluateJavascript(
                "window.LiveShoppingControl.showUI()",
                null,
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Coming back while still in picture-in-picture notifies the controller again, as
        // enterPipOrFinish does.
        if (isInPictureInPictureMode) {
            pipController.onPipShown()
        }
    }

    override fun onStart() {
        super.onStart()

        // Subscribed on every start; each subscription is handed to addDisposable.
        wvClient.externalUrlClicks
            .subscribe(::onStreamLinkClicked)
            .also(::addDisposable)

        wvClient.privacyPolicyClicks
            .subscribe(::showWebDialog)
            .also(::addDisposable)

        pipController.closeRequests().subscribe {
            finish()
        }.also(::addDisposable)
    }

    /**
     * Leaving the app, e.g. via Home, takes the same path as Back.
     */
    override fun onUserLeaveHint() {
        enterPipOrFinish()
    }

    /**
     * One dialog is reused; each call gives it a freshly inflated layout.
     */
    fun showWebDialog(url: String) {
        val webViewLayoutBinding = WebViewLayoutBinding.inflate(LayoutInflater.from(this))
        privacyPolicyDialog.setContentView(webViewLayoutBinding.root)
        val trackedUrl = buildTrackedUrl(url)

        webViewLayoutBinding.toolbar.setNavigationOnClickListener {
            privacyPolicyDialog.dismiss()
        }
        webViewLayoutBinding.webView.loadUrl(trackedUrl)

        privacyPolicyDialog.show()
    }

    /**
     * Tracks the link, opens it as a deeplink, then minimizes or finishes this screen.
     */
    fun onStreamLinkClicked(url: String) {
        deeplinkTracker()
            .trackDeeplinkOpened(url)

        val params = "LIVESHOPPING_LINK_CLICKED".createEventParams(true)

        deeplinkViewModel().openDeeplink(
            url,
            params,
            true,
        )

        enterPipOrFinish()
    }

    private fun setupViews() {

        binding.pipMinimize.apply {
            // pipAllowed is read once here, so the button does not follow later changes.
            isVisible = pipEnabled && pipAllowed.get()
            onSafeClick {
                enterPipOrFinish()
            }
        }

        binding.pipClose.onSafeClick { finish() }

        binding.webView.apply {
            webViewClient = wvClient
            settings.javaScriptEnabled = true
            // A missing StreamUrlArg extra loads an empty URL.
            loadUrl(
                /* url = */
                intent.getStringExtra("StreamUrlArg").orEmpty(),
            )
        }
    }

    @SuppressLint("NewApi")
    private fun enterPipOrFinish() {
        if (pipEnabled && pipAllowed.get()) {
            // PictureInPictureParams needs API 26; older devices use the call without params. 9:16
            // gives a portrait window.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(
                    PictureInPictureParams.Builder()
                        .setAspectRatio(Rational(9, 16))
                        .build(),
                )
            } else {
                enterPictureInPictureMode()
            }

            pipController.onPipShown()
        } else {
            finish()
        }
    }

    /**
     * Appends the common params plus enableTracking from current consent, e.g.
     * "…?enableTracking=false".
     */
    private fun buildTrackedUrl(url: String): String {
        val uri = Uri.parse(url).buildUpon()
        return appendCommonParams(uri, this, urlConfig())
            .appendQueryParameter("enableTracking", consentManager().isTrackingEnabled().toString())
            .build()
            .toString()
    }

    companion object
}
