/*
 * Hosts a shop web page inside a fragment. It inflates a WebView from a stub, configures it and
 * loads a URL built from the fragment argument. Messages from the page's JavaScript bridge become
 * UI events and actions for the hosting activity. The WebView is created lazily, on resume, retry
 * or setBinding, and is torn down with the view, while the activity listener and Rx subscriptions
 * live from attach to detach. File uploads go through a camera permission request and then a
 * chooser, whose result is handed back to the page's pending callback.
 */
package de.draveria.shared.view.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider

import com.google.gson.Gson

import de.draveria.shared.base.ViewModelFragment
import de.draveria.shared.base.one.error.ErrorCardView
import de.draveria.shared.domain.base.exceptions.NoConnectionError
import de.draveria.shared.domain.base.exceptions.NoWebViewError
import de.draveria.shared.view.web.client.SharedWebChromeClient
import de.draveria.shared.web.ShopWebBridgeInterface

import io.reactivex.rxjava3.disposables.CompositeDisposable

import app.binding.CoordinatorProgressBinding

import analytics.club.AnalyticsTracker
import app.core.mvi.FlagPair
import eldaLio.AppTracker
import bridge.WebBridge
import download.WebViewDownloadListener
import config.ConfigWrapper
import javax.inject.Provider
import timber.log.Timber
import ui2.UiMessage
import ui2.ViewModelDispatcher
import urls.ShopUrlProvider
import webclient.SharedWebViewClient
import webmessage.WebMessageAction
import webmessage.WebMessageMapper
import webview.WebViewProvider

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

open class SharedWebFragment : ViewModelFragment(), ErrorCardView, WebBridge {
    /**
     * Null until inflateAndSetupWebView runs and again after onDestroyView; reload and
     * needsInitialLoad read null as meaning no page has been set up.
     */
    private var webView: WebView? = null

    lateinit var webViewClient: SharedWebViewClient
    lateinit var webViewProvider: WebViewProvider
    lateinit var urlProvider: ShopUrlProvider
    lateinit var isFenlaVelEnabled: Provider<Boolean>
    lateinit var configWrapper: ConfigWrapper
    lateinit var brazeEventLogger: AppTracker
    lateinit var segmentAnalytics: AnalyticsTracker
    lateinit var webBridgeMessageParser: WebMessageMapper
    lateinit var applicationFlags: FlagPair
    lateinit var isMergedCart: Provider<Boolean>

    private var binding: CoordinatorProgressBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or setBinding, or after
     * onDestroyView.
     */
    val requireBinding: CoordinatorProgressBinding get() = binding!!

    /**
     * Read once from the arguments on first use; null when the fragment was created without a
     * KEY_URL entry.
     */
    private val webUrl: String? by lazy { arguments?.getString(KEY_URL) }

    /**
     * Built on first access inside inflateAndSetupWebView, so the lateinit dependencies it takes
     * must be set by then; one instance serves every page loaded in this fragment.
     */
    private val shopWebBridgeInterface by lazy {
        ShopWebBridgeInterface(
            this,
            webBridgeMessageParser,
            applicationFlags,
            brazeEventLogger,
            segmentAnalytics,
            isMergedCart
        )
    }

    private val disposables = CompositeDisposable()

    /**
     * Starts false and only reaches the web client through isRefreshEnabled, which subclasses may
     * override.
     */
    private var allowReload = false

    /**
     * Holds the WebView's pending upload callback from onShowFileChooser until the chooser result
     * arrives; WebView expects each callback to be answered once, even with null.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * The file: URI of the temp file the camera was asked to write to, used when the chooser
     * returns no data URI.
     */
    private var cameraImageUri: String? = null

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; a denied camera permission still opens the chooser, just
     * without the camera option.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            openFileChooser(withCamera = isGranted)
        }

    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            var results: Array<Uri>? = null
            if (fileCallback != null) {
                if (result.resultCode == Activity.RESULT_OK) {
                    // A picked file arrives as the result's data URI, while a camera capture
                    // usually returns no data, so the saved cameraImageUri is used instead. For
                    // example, a gallery pick yields a one-element array holding that URI.
                    val imageUri = result.data?.dataString
                    if (imageUri != null) {
                        results = arrayOf(Uri.parse(imageUri))
                    } else {
                        cameraImageUri?.let { camera -> results = arrayOf(Uri.parse(camera)) }
                    }
                }
                // Null is sent on cancel or failure so the page's file input resets and can be
                // used again.
                fileCallback?.onReceiveValue(results)
            }
            // Cleared in every case so a later chooser never answers a stale callback.
            fileCallback = null
        }

    /**
     * Timestamp pattern for camera temp file names, giving each capture a new file down to the
     * second.
     */
    private val dateFormatter: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "yyyyMMdd_HHmmss"
        )
    }

    private val gson: Gson by lazy {
        Gson()
    }

    private var activityListener: ViewModelDispatcher? = null

    /**
     * Fixed at true; isBridgeEnabled returns it unless overridden.
     */
    private val isDefaultZoomEnabled = true

    /**
     * Subclasses return headers to send with the page load; null makes loadUrl use the plain
     * overload.
     */
    protected open fun getExtraHeaders(): Map<String, String>? = null

    override fun initViews() {
        // No operation yet
    }

    /**
     * Falls back to a blank page when no URL argument was given.
     */
    protected open val initialUrl: String
        get() = webUrl ?: "about:blank"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the activity does not implement ViewModelDispatcher, and then bridge and
        // client events are dropped.
        activityListener = activity as? ViewModelDispatcher
        // Each emission of loadedUrls swaps the web content for the no-connection card; the
        // subscription lasts until onDetach clears the disposables.
        disposables.add(
            webViewClient.loadedUrls().subscribe {
                showNoConnectionError()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoordinatorProgressBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the WebView with its view hierarchy; the null lets the next onResume inflate a
        // fresh one through needsInitialLoad.
        webView?.destroy()
        webView = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        activityListener = null
        // clear rather than dispose, so the same container can take a new subscription if the
        // fragment is attached again.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume after a view is created loads content; later resumes keep the
        // current page.
        if (needsInitialLoad()) reload()
    }

    override fun onRetry() {
        reload()
    }

    override fun onWebBridgeAction(webBridgeAction: WebMessageAction) {
        // An action maps to at most one navigation event and, separately, at most one UI action;
        // unmapped types yield null and dispatch nothing. ShowHome and ShowCdp both open home.
        val uiEvent = when (webBridgeAction) {
            is WebMessageAction.Event.ShowLogin -> UiMessage.UiEvent.OpenLogin(webBridgeAction.nextUrl)
            is WebMessageAction.Event.ShowCheckout -> UiMessage.UiEvent.OpenCheckout(webBridgeAction.url)
            WebMessageAction.Event.ShowHome -> UiMessage.UiEvent.OpenHome
            is WebMessageAction.Event.ShowProduct -> UiMessage.UiEvent.OpenProduct(webBridgeAction.sku)
            is WebMessageAction.Event.ShowOverlay -> UiMessage.UiEvent.OpenWebOverlay(webBridgeAction.url)
            is WebMessageAction.Event.ShowOrders -> UiMessage.UiEvent.OpenOrdersPage(webBridgeAction.url)
            WebMessageAction.Event.CloseCurrentAndShowCart -> UiMessage.UiEvent.Back
            WebMessageAction.Event.ShowCdp -> UiMessage.UiEvent.OpenHome
            else -> null
        }

        val uiAction = when (webBridgeAction) {
            is WebMessageAction.Event.DisplayMessage -> UiMessage.UiAction.ShowMessage(
                webBridgeAction.text, webBridgeAction.type
            )
            is WebMessageAction.Event.OnOrderSuccess -> UiMessage.UiAction.OnOrderSuccess(
                webBridgeAction.dataLayerMap, webBridgeAction.dataLayer
            )
            is WebMessageAction.Event.Share -> UiMessage.UiAction.Share(webBridgeAction.channels)
            is WebMessageAction.RefreshCounter.RefreshCartCounter -> UiMessage.UiAction.OrderDismissed
            is WebMessageAction.RefreshCounter.RefreshWishlistCounter -> UiMessage.UiAction.CloseAction
            is WebMessageAction.PaymentEvent.AdyenSdk67HandleAction -> UiMessage.UiAction.StartAdyenPayment(
                webBridgeAction.messageMap
            )
            is WebMessageAction.Event.CloseLogin -> UiMessage.UiAction.CloseLogin(
                webBridgeAction.username, webBridgeAction.password
            )
            is WebMessageAction.Event.CloseLoginAfterPasswordChange -> UiMessage.UiAction.CloseLoginAfterPasswordChange(
                webBridgeAction.username, webBridgeAction.password
            )
            is WebMessageAction.PaymentEvent.PaypalTokenizePaymentStarted -> UiMessage.UiAction.StartPaypalTokenizePayment(
                webBridgeAction.messageMap
            )
            else -> null
        }
        // Events go out before actions, and both are skipped without a listener.
        uiEvent?.let { activityListener?.dispatchEvent(it) }
        uiAction?.let { activityListener?.dispatchAction(it) }
    }

    protected open fun isBridgeEnabled() = isDefaultZoomEnabled

    protected open fun isRefreshEnabled() = allowReload

    protected fun loadUrl() {
        val header = getExtraHeaders()
        // The URL gets tracking parameters first and the WebView-specific rewrite second, so the
        // second step sees the tracked URL.
        var url = initialUrl
        url = urlProvider.buildTrackingUrl(url, isFenlaVelEnabled.get())
        url = urlProvider.buildWebviewUrl(url)
        if (header != null) {
            webView?.loadUrl(url, header)
        } else {
            webView?.loadUrl(url)
        }
    }

    /**
     * Returns true when the WebView consumed the back press by going back; at the client's base
     * URL it returns false so the host handles back itself.
     */
    fun handleBackPress() =
        if (webView?.canGoBack() == true && webView?.url != webViewClient.baseUrl) {
            webView?.goBack()
            true
        } else {
            false
        }

    fun dispatchWebEvent(event: String, data: Any?) {
        // Example: event "cartUpdated" with data mapOf("count" to 2) gives
        // window.dispatchEvent(new CustomEvent('cartUpdated', {"count":2})); null data serialises
        // to null. The event name is inserted as is between single quotes.
        val script = "window.dispatchEvent(new CustomEvent('$event', ${gson.toJson(data)}))"
        Timber.d("SharedWebFragment: script = $script")
        // post runs the script on the WebView's own thread, so callers may be on any thread;
        // nothing happens when no WebView exists.
        webView?.post {
            evaluateScript(script)
        }
    }

    private fun needsInitialLoad() = webView == null && webViewProvider.hasWebView()

    private fun showNoConnectionError() {
        // Hides the web content and spinner before showing the card, so only the error is visible.
        requireBinding.webViewStub.visibility = View.GONE
        requireBinding.progressBar.visibility = View.GONE
        requireBinding.errorCard.errorCard.visibility = View.VISIBLE
        processErrorCard(NoConnectionError(), requireBinding.errorCard)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun inflateAndSetupWebView() {
        try {
            // A ViewStub inflates only once, so callers check webView == null first; an
            // InflateException here means the device's WebView is unavailable.
            webView = binding?.webViewStub?.inflate() as WebView

            webView?.settings?.apply {
                javaScriptEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }

            // File inputs on the page are routed into the permission and chooser flow below; the
            // progress bar goes to the chrome client.
            webView?.webChromeClient = FileChooserChromeClient(requireBinding.progressBar)
            webView?.setDownloadListener(WebViewDownloadListener(requireContext()))

            webViewClient.setBridgeEnabled(isBridgeEnabled())
            webViewClient.setRefreshEnabled(isRefreshEnabled())
            webViewClient.setEventListener(object : SharedWebViewClient.EventListener {
                override fun onEvent(event: UiMessage.UiEvent) {
                    activityListener?.dispatchEvent(event)
                }
            })
            // An activity implementing PageLoadListener receives page-load callbacks; otherwise
            // they go to this fragment's onPageLoaded hook.
            webViewClient.setPageLoadListener(
                activity as? SharedWebViewClient.PageLoadListener
                    ?: object : SharedWebViewClient.PageLoadListener {
                        override fun onPageLoaded(loadedUrl: String) {
                            this@SharedWebFragment.onPageLoaded(loadedUrl)
                        }
                    }
            )

            webView?.webViewClient = webViewClient
            // Page scripts reach shopWebBridgeInterface as window.AndroidAppBridge.
            webView?.addJavascriptInterface(shopWebBridgeInterface, "AndroidAppBridge")

            // Loading last ensures the client, listeners and bridge are in place before the first
            // page starts.
            loadUrl()
        } catch (e: InflateException) {
            Timber.w("WebView is disabled on this device")
            requireBinding.progressBar.visibility = View.GONE

            with(requireBinding.errorCard.errorCard) {
                visibility = View.VISIBLE
                // The card's action opens the system settings, where the user can enable or update
                // WebView.
                processErrorCard(NoWebViewError(), requireBinding.errorCard) {
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
        }
    }

    private fun openFileChooser(withCamera: Boolean) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"

        val fileChooserIntent = Intent(Intent.ACTION_CHOOSER)
        fileChooserIntent.putExtra(Intent.EXTRA_INTENT, intent)
        fileChooserIntent.putExtra(Intent.EXTRA_TITLE, "Select image")

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera option is offered only when permission was granted and some app can take
        // pictures; otherwise the chooser lists only content pickers.
        activity?.takeIf {
            withCamera && takePictureIntent.resolveActivity(it.packageManager) != null
        }?.let { activity ->
            val cacheDir = activity.applicationContext.cacheDir

            cacheDir?.let {
                val fileName = dateFormatter.format(Date()) + "_camera_interior.jpg"
                val tempFile = File(cacheDir.absolutePath + File.separator + fileName)
                // The page later receives this file: URI, while the camera app writes through the
                // FileProvider URI below; both name the same temp file in the cache.
                cameraImageUri = "file:${tempFile.absolutePath}"

                val photoFileUri = FileProvider.getUriForFile(
                    activity,
                    "${configWrapper.applicationId}.fileprovider",
                    tempFile
                )
                // "output" is the extra key the capture intent reads as its destination.
                takePictureIntent.putExtra("output", photoFileUri)
                fileChooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    arrayOf(takePictureIntent)
                )
            }
        }

        fileChooserLauncher.launch(fileChooserIntent)
    }

    fun reload() {
        // Inflates the WebView and starts its first load when none exists yet.
        if (webView == null) inflateAndSetupWebView()

        // Resets visibility so a previous error card gives way to the page and spinner.
        with(requireBinding) {
            webView?.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            errorCard.errorCard.visibility = View.GONE
        }
        // Runs a reload inside the current page rather than rebuilding the URL through loadUrl, so
        // whatever address is showing is reloaded.
        webView?.loadUrl("javascript:window.location.reload(true)")
    }

    protected fun setBinding(fragmentWebBinding: CoordinatorProgressBinding) {
        // Lets a subclass supply its own layout binding; the WebView is inflated from it at once.
        binding = fragmentWebBinding
        inflateAndSetupWebView()
    }

    open fun onPageLoaded(url: String) {
        // No operation yet
    }

    private fun evaluateScript(script: String) {
        // The callback receives the script's result serialised as JSON, which is only logged.
        webView?.evaluateJavascript(script) { result ->
            logScriptResult(result)
        }
    }

    private fun logScriptResult(result: String) {
        Timber.d("SharedWebFragment: script result = $result")
    }

    inner class FileChooserChromeClient(bar: ProgressBar) : SharedWebChromeClient(bar) {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // An earlier unanswered callback gets null first, so its page input is released before
            // the new request replaces it.
            fileCallback?.onReceiveValue(null)
            fileCallback = filePathCallback

            // Whether granted or not, the permission result continues in openFileChooser through
            // permissionLauncher.
            permissionLauncher.launch(Manifest.permission.CAMERA)

            // true tells WebView that the app handles the request and will answer the callback.
            return true
        }
    }

    companion object {
        private const val KEY_URL: String = "url"

        /**
         * Creates a new instance of the SharedWebFragment.
         */
        fun newInstance(url: String, isOverlay: Boolean): SharedWebFragment {
            // Only the URL goes into the arguments, read back lazily through webUrl.
            val fragment = SharedWebFragment()
            val args = Bundle().apply {
                putString(KEY_URL, url)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
