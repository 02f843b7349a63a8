/*
 * Hosts a shop page in a WebView that is lazily inflated from a stub inside a progress-container
 * binding. The WebView is set up with JavaScript, DOM storage, an injected client, a chrome
 * client, a download listener and a JavaScript bridge, and then loads a decorated URL with an
 * app-version header. Navigation events from the client go either to a router view model or, in
 * overlay mode, to the host activity. A file upload runs from onShowFileChooser to a camera
 * permission request, then to a chooser intent, and ends in onActivityResult, which hands the
 * picked URI back to the stored callback. Connection errors and a missing WebView show an error
 * card, and onResume may reload the page.
 */
package com.callaria.android.web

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
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import app.binding2.ProgressContainerBinding
import app.nav.R
import com.callaria.android.base.ErrorCardHandler
import com.callaria.android.base.ShopDeeplinkFragment
import com.callaria.android.domain.navigation.RouterEvent
import config.ConfigWrapper
import de.draveria.shared.domain.base.exceptions.NoConnectionError
import de.draveria.shared.domain.base.exceptions.NoWebViewError
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import de.draveria.shared.web.ShopWebBridgeInterface
import app.core.mvi.FlagPair
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import androidx.activity.result.contract.ActivityResultContracts
import javax.inject.Inject
import navigation.RouterEventViewModel
import shop.RouterEventHandler
import eldaLio.AppTracker
import urls.ShopUrlProvider
import bridge.WebBridge
import webmessage.WebMessageAction
import webmessage.WebMessageMapper
import webview.WebViewProvider
import download.WebViewDownloadListener
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import de.draveria.shared.view.web.client.SharedWebChromeClient
import com.google.gson.Gson

open class ShopWebFragment :
    ShopDeeplinkFragment(),
    ErrorCardHandler,
    WebBridge {

    @Inject
    lateinit var applicationFlags: FlagPair

    @Inject
    lateinit var webViewClient: ShopWebViewClient

    @Inject
    lateinit var shopUrlProvider: ShopUrlProvider

    @Inject
    lateinit var webBridgeMessageParser: WebMessageMapper

    @Inject
    lateinit var configWrapper: ConfigWrapper

    @Inject
    lateinit var webViewProvider: WebViewProvider

    @Inject
    lateinit var brazeEventLogger: AppTracker

    @Inject
    lateinit var isFenlaVelEnabled: javax.inject.Provider<Boolean>

    @Inject
    lateinit var isMergedCart: javax.inject.Provider<Boolean>

    private lateinit var shopWebRouterViewModel: RouterEventViewModel
    /**
     * Null until initWebView inflates the stub, and set back to null in onDestroyView;
     * reloadWebView and shouldReload use this null to decide whether to re-inflate.
     */
    private var webView: WebView? = null
    /**
     * Pending upload callback from the page, kept until onActivityResult answers it or a newer
     * chooser request replaces it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * "file:" path of the last planned camera capture, used when the chooser result carries no
     * data string.
     */
    private var cameraImagePath: String? = null
    private var _binding: ProgressContainerBinding? = null
    /**
     * Throws if read before a binding is set or after onDestroyView has cleared it.
     */
    val binding: ProgressContainerBinding
        get() = _binding!!
    private var webViewListener: ShopWebViewClient.NavigationListener? = null
    /**
     * Read from the arguments set by createInstance; without arguments this defaults to false and
     * webUrl to null.
     */
    private val isOverlay by lazy { arguments?.getBoolean("isOverlay", false) ?: false }
    private val webUrl by lazy { arguments?.getString("url") }
    private var parentActionListener: WebBridge? = null
    /**
     * Built on first use, with this fragment as the WebBridge that receives page actions.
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

    private val dateFormatter: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMdd_HHmmss")
    }
    private val gson by lazy { Gson() }

    /**
     * Passed to setHelpCenterEnabled on the client; subclasses can override it.
     */
    protected open val isWebAccessEnabled: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProgressContainerBinding.inflate(
            inflater,
            container,
            false
        )

        // Overlays skip the bottom-navigation margin so they can cover the full height.
        if (!isOverlay) {
            applyBottomMargin(binding.container)
        }
        return binding.root
    }

    fun handleBackPress(): Boolean {
        // Goes back only when there is history and the page is not the client's initial URL.
        // Otherwise it returns false so the caller handles the back press.
        return if (webView?.canGoBack() == true && webView?.url != webViewClient.initialUrl) {
            webView?.goBack()
            return true
        } else {
            false
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires registration before the fragment
     * is created. The callback ignores the grant result, since launchFileChooser checks the camera
     * permission itself.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        launchFileChooser()
    }

    /**
     * The WebView is set up only when a binding is supplied here or when reloadWebView finds no
     * WebView; onCreateView does not do it.
     */
    protected fun setBinding(fragmentWebBinding: ProgressContainerBinding) {
        _binding = fragmentWebBinding
        initWebView()
    }

    override fun initViews() {
        super.initViews()

        shopWebRouterViewModel = viewModelBuilder.get(viewModelFactory, this, RouterEventViewModel::class.java)
        shopWebRouterViewModel.routerEvent.observe(viewLifecycleOwner) {
            // Events that the base handler does not consume are forwarded to the activity, if it
            // implements RouterEventHandler.
            if (!handleRouterEvent(it)) {
                (activity as? RouterEventHandler)?.onRouterEvent(it)
            }
        }
    }

    fun reloadWebView() {
        if (webView == null) {
            initWebView()
        }
        webView?.isVisible = true
        binding.progressBar.isVisible = true
        binding.includedHeader.errorCard.isVisible = false
        // Reloads the current page through script, so the page stays where the user navigated
        // rather than going back to the target URL.
        webView?.loadUrl("javascript:window.location.reload(true)")
    }

    override fun onRetry() {
        reloadWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        try {
            // Throws InflateException when the device has no usable WebView, which the catch block
            // turns into an error card.
            webView = _binding?.stubView?.inflate() as WebView
            webView?.settings?.apply {
                javaScriptEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }

            webView?.webChromeClient = FileChooserChromeClient(binding.progressBar)
            webView?.setDownloadListener(WebViewDownloadListener(requireContext()))

            webViewClient.setHelpCenterEnabled(isWebAccessEnabled)
            webViewClient.setNavigationListener(object :
                ShopWebViewClient.NavigationListener {
                override fun onRouterEvent(routerEvent: RouterEvent, deeplinkUrl: String) {
                    // Destination events, and every event outside overlay mode, go to the view
                    // model. Other overlay events go to the activity listener captured in
                    // onAttach.
                    if (routerEvent is RouterEvent.Destination || !isOverlay) {
                        shopWebRouterViewModel.sendRouterEvent(routerEvent)
                    } else {
                        webViewListener?.onRouterEvent(routerEvent, deeplinkUrl)
                    }
                }

                override fun onDoubleConfirmationRequired() {
                    routerViewModel.openHome()
                }
            })

            // When the activity implements PageLoadListener it takes precedence, so this
            // fragment's onPageLoaded hook runs only when the activity does not implement it.
            webViewClient.setPageLoadListener(activity as? ShopWebViewClient.PageLoadListener
                ?: object : ShopWebViewClient.PageLoadListener {
                    override fun onPageLoaded(loadedUrl: String) {
                        this@ShopWebFragment.onPageLoaded(loadedUrl)
                    }
                })

            // The intent extra "handle_deeplinks" defaults to false when it is absent or there is
            // no activity.
            val openDeepLinkInCurrentApp = activity?.intent?.getBooleanExtra("handle_deeplinks", false) ?: false
            webViewClient.setAccountPageEnabled(openDeepLinkInCurrentApp)

            webView?.webViewClient = webViewClient
            // Exposed to page scripts as window.AndroidAppBridge.
            webView?.addJavascriptInterface(shopWebBridgeInterface, "AndroidAppBridge")
            loadUrl()
        } catch (inflateException: InflateException) {
            Timber.e("WebView is disabled on this device")
            binding.progressBar.isVisible = false
            binding.includedHeader.errorCard.isVisible = true
            // The card's action opens system settings.
            processErrorCard(NoWebViewError(), analytics, binding.includedHeader) {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }

    open fun onPageLoaded(url: String) {}

    protected open fun getTargetUrl(): String {
        // A URL passed in the arguments wins over the shop's base web URL.
        return webUrl ?: shopUrlProvider.getUrl(ShopUrl.WEB_BASE)
    }

    protected fun loadUrl() {
        // The tracking URL is built first, using the current FenlaVel flag, and then wrapped by
        // buildWebviewUrl.
        val url = shopUrlProvider.buildWebviewUrl(
            shopUrlProvider.buildTrackingUrl(getTargetUrl(), isFenlaVelEnabled.get())
        )
        // The extra headers apply to this request only.
        webView?.loadUrl(url, getExtraHeaders())
    }

    private fun launchFileChooser() {
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }

        val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            putExtra(Intent.EXTRA_TITLE, "Select image")
        }

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // The camera is only offered when an app can handle the capture intent and the permission
        // is granted
        activity?.apply {
            // resolveActivity returns null when no app can capture images, and takeIf drops the
            // intent when CAMERA is not granted; either way only the content picker is offered.
            takePictureIntent.resolveActivity(packageManager)?.takeIf {
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
            }?.let {
                applicationContext.cacheDir?.let { cacheDir ->
                    val photoFile = File(
                        cacheDir.absolutePath + File.separator +
                            dateFormatter.format(Date()) + "_camera_interior.jpg"
                    )

                    // The "file:" form is kept for onActivityResult. The camera itself writes
                    // through the FileProvider content URI, whose authority is the application ID
                    // plus ".fileprovider".
                    cameraImagePath = "file:" + photoFile.absolutePath

                    takePictureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(
                            this,
                            "${configWrapper.applicationId}.fileprovider",
                            photoFile
                        )
                    )

                    // Lists the camera intent next to the image picker in the same chooser.
                    chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        arrayOf(takePictureIntent)
                    )
                }
            }
        }

        // Request code 321 is matched in onActivityResult.
        startActivityForResult(chooserIntent, 321)
    }

    private fun applyBottomMargin(fragmentRoot: View) {
        (fragmentRoot.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
    }

    // Reloads when the WebView is missing but available, or once after the wishlist flag was set
    private fun shouldReload(): Boolean {
        // && binds tighter than ||. The first case reloads when no WebView exists but the provider
        // reports one is available. The second case runs compareAndSet only when the target is the
        // wishlist URL, so the flag is cleared once and later resumes of the wishlist do not
        // reload.
        return webView == null && webViewProvider.hasWebView() ||
            getTargetUrl() == shopUrlProvider.getUrl(ShopUrl.WEB_WISHLIST) &&
            applicationFlags.firstFlag.compareAndSet(true, false)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // When no callback is pending, the result is ignored.
        if (requestCode == 321 && filePathCallback != null) {
            var result: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK) {
                // A picked file arrives as the data string; cancelling leaves result null.
                data?.dataString?.let {
                    result = arrayOf(Uri.parse(it))
                }

                // Falls back to the camera output when no content was picked
                if (result == null) {
                    cameraImagePath?.let {
                        result = arrayOf(Uri.parse(it))
                    }
                }
            }

            // Null tells the WebView that the selection was cancelled. Clearing the callback lets
            // the next chooser request start clean.
            filePathCallback?.onReceiveValue(result)
            filePathCallback = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentActionListener = activity as? WebBridge
        webViewListener = activity as? ShopWebViewClient.NavigationListener

        // Each emission from the client's URL error stream shows the no-connection card. The
        // subscription lives in disposables, which onDetach clears.
        val disposable = webViewClient.getUrlErrorStream().subscribe {
                showNoConnectionError()
            }

        disposables.add(disposable)
    }

    override fun onWebBridgeAction(webBridgeAction: WebMessageAction) {
        parentActionListener?.onWebBridgeAction(webBridgeAction)
    }

    private fun showNoConnectionError() {
        // The WebView stub is hidden so that the error card replaces the page.
        binding.stubView.isVisible = false
        binding.progressBar.isVisible = false
        binding.includedHeader.errorCard.isVisible = true
        processErrorCard(NoConnectionError(), analytics, binding.includedHeader)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroyed and nulled here so that a later reloadWebView or shouldReload re-inflates a
        // fresh WebView.
        webView?.destroy()
        webView = null
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Ends the error-stream subscription made in onAttach.
        disposables.clear()
        parentActionListener = null
    }

    override fun onResume() {
        super.onResume()
        if (shouldReload()) {
            reloadWebView()
        }
    }

    companion object Factory {
        /**
         * Stores the "url" and "isOverlay" arguments read lazily by webUrl and isOverlay.
         */
        fun createInstance(url: String, isOverlay: Boolean): ShopWebFragment {
            return ShopWebFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putBoolean("isOverlay", isOverlay)
                }
            }
        }
    }

    inner class FileChooserChromeClient(bar: ProgressBar) : SharedWebChromeClient(bar) {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Answers any earlier pending request with null before storing the new one, so no
            // callback is left unanswered.
            this@ShopWebFragment.filePathCallback?.onReceiveValue(null)
            this@ShopWebFragment.filePathCallback = filePathCallback
            // Asks for the camera permission first; its result callback then opens the chooser.
            filePickerLauncher.launch(
                Manifest.permission.CAMERA
            )
            // Returning true tells the WebView that the app will invoke filePathCallback.
            return true
        }
    }

    private fun getExtraHeaders(): Map<String, String> {
        // Currently contains only the app version header.
        return mutableMapOf<String, String>().apply {
            put("x-app-version", configWrapper.appVersion)
        }
    }
}
