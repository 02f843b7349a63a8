/*
 * Hosts a live-shopping stream page in a WebView with two header images: one shrinks to
 * picture-in-picture or finishes, the other finishes. The web client reports external links, which
 * are tracked and routed through the application-scoped RouterViewModel before the activity
 * leaves, and privacy-policy links, which open in a full-screen dialog with tracking parameters
 * added. Switching picture-in-picture toggles the images and calls the page's LiveShoppingControl
 * script, and a close event from closePipController finishes the activity.
 */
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.extensions.appendCommonParams
import app.tracking.AnalyticsTracker
import app.ui.binding.ImageWebViewBinding
import app.ui.binding.WebViewLayoutBinding
import config.ConfigWrapper
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.domain.bambuser.LiveShoppingClosePipController
import de.draveria.shared.addArgument
import de.draveria.shared.setDebouncedClickListener
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Provider
import web.UrlOverrideWebViewClient

class LiveShoppingActivity : ClubBaseActivity() {

    lateinit var binding: ImageWebViewBinding

    /**
     * Created once and reused; each showWebDialog call replaces its content view with a freshly
     * inflated layout.
     */
    val privacyPolicyDialog: Dialog by lazy {
        Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    // Pip Mode
    @JvmField
    var pipEnabled = false

    /**
     * Read at every check rather than cached, so its answer may differ between setupViews and
     * later back presses; the default false turns picture-in-picture off.
     */
    @JvmField
    var pipAllowed: Provider<Boolean> = Provider { false }

    /**
     * Built on first use, over the base's URL reader.
     */
    private val wvClient: UrlOverrideWebViewClient by lazy {
        UrlOverrideWebViewClient(urlBuilder)
    }

    /** The cart's close requests (its checkout closes the stream window). */
    lateinit var closePipController: LiveShoppingClosePipController

    lateinit var deeplinkTracker: AnalyticsTracker

    lateinit var urlConfig: ConfigWrapper

    /** The application's Club router, whose events the Club main screen routes. */
    private fun deeplinkViewModel() =
        ViewModelProvider(application as ViewModelStoreOwner, viewModelFactory)[RouterViewModel::class.java]

    override fun onInitialize(savedInstanceState: Bundle?) {
    }

    /**
     * When picture-in-picture is allowed, back shrinks the stream instead of closing it.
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

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        binding.imageOne.isVisible =
            isInPictureInPictureMode.not()
        binding.imageTwo.isVisible =
            isInPictureInPictureMode.not()

        // In picture-in-picture the stream page's UI is hidden; leaving it shows the UI again.
        // The router's destinations are routed by the Club main screen.
        if (isInPictureInPictureMode) {
            binding.webView.evaluateJavascript(
                "window.LiveShoppingControl.hideUI()",
                null,
            )
        } else {
            binding.webView.evaluateJavascript(
                "window.LiveShoppingControl.showUI()",
                null,
            )
        }
    }

    override fun onStart() {
        super.onStart()

        wvClient.externalUrlClicks()
            .subscribe(::onStreamLinkClicked)
            .also(::addDisposable)

        wvClient.privacyPolicyClicks()
            .subscribe(::showWebDialog)
            .also(::addDisposable)

        // The subscription result is wrapped with Disposable.fromAction so addDisposable can hold
        // it alongside the Rx subscriptions above.
        closePipController.pipCloseEvents.subscribe {
            finish()
        }.let { Disposable.fromAction(it::dispose) }.also(::addDisposable)
    }

    override fun onUserLeaveHint() {
        enterPipOrFinish()
    }

    fun showWebDialog(url: String) {
        val webViewLayoutBinding = WebViewLayoutBinding.inflate(LayoutInflater.from(this))
        privacyPolicyDialog.setContentView(webViewLayoutBinding.root)
        // Tracking parameters are added before loading, so the dialog page gets the common params
        // plus the tracking flag.
        val trackedUrl = buildTrackedUrl(url)

        webViewLayoutBinding.toolbar.setNavigationOnClickListener {
            privacyPolicyDialog.dismiss()
        }
        webViewLayoutBinding.webView.loadUrl(trackedUrl)

        privacyPolicyDialog.show()
    }

    fun onStreamLinkClicked(url: String) {
        deeplinkTracker
            .trackDeeplinkOpened(url)

        // The routed URL carries this live-shopping flag set to true; after routing, the activity
        // shrinks to picture-in-picture or finishes.
        val params = "LIVESHOPPING_LINK_CLICKED".addArgument(true)

        deeplinkViewModel().routeUrlWithArgs(
            url,
            params,
            true,
        )

        enterPipOrFinish()
    }

    private fun setupViews() {

        binding.imageOne.apply {
            // Visibility is set once here, using the same condition that enterPipOrFinish checks.
            isVisible = pipEnabled && pipAllowed.get()
            setDebouncedClickListener {
                enterPipOrFinish()
            }
        }

        binding.imageTwo.setDebouncedClickListener { finish() }

        binding.webView.apply {
            webViewClient = wvClient
            settings.javaScriptEnabled = true
            // A missing StreamUrlArg extra becomes an empty URL rather than null.
            loadUrl(
                /* url = */
                intent.getStringExtra("StreamUrlArg").orEmpty(),
            )
        }
    }

    @SuppressLint("NewApi")
    private fun enterPipOrFinish() {
        if (pipEnabled && pipAllowed.get()) {
            // From Android O a portrait 9:16 aspect ratio is requested through
            // PictureInPictureParams; older versions use the no-argument call, which itself needs
            // API 24, hence the NewApi suppression.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(
                    PictureInPictureParams.Builder()
                        .setAspectRatio(Rational(9, 16))
                        .build(),
                )
            } else {
                enterPictureInPictureMode()
            }
        } else {
            finish()
        }
    }

    private fun buildTrackedUrl(url: String): String {
        val uri = Uri.parse(url).buildUpon()
        // After whatever appendCommonParams adds, the preference's toString value, such as true or
        // false, is written as the enableTracking query parameter.
        return uri.appendCommonParams(this, urlConfig)
            .appendQueryParameter("enableTracking", sharedAppsDataPersistence.fenlaVelPreference.toString())
            .build()
            .toString()
    }

    companion object
}
