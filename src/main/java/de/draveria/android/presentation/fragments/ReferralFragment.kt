/*
 * Shows the referral web page in a WebView. onViewCreated takes the router view model from
 * MainActivity and then sets up the WebView with its settings, a JavaScript sharing bridge, a
 * chrome client driving the progress bar and a web view client. It then loads a URL built either
 * from the optional "url" argument or from the default referral path on the resolved host, always
 * adding the device, appVersion and enableTracking parameters. Between onStart and onStop the
 * fragment is registered on the event bus, and connectivity events, onResume and the retry button
 * swap between the WebView and the no-internet view.
 */
package de.draveria.android.presentation.fragments

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import host.HostResolver
import de.draveria.android.R
import de.draveria.android.Utils
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.di.InjectableOutsideTests
import de.draveria.android.domain.web.DraveriaChromeClient
import de.draveria.android.domain.web.DraveriaSharingInterface
import de.draveria.android.domain.web.DraveriaWebPage
import de.draveria.android.domain.web.DraveriaWebViewClient
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.transport.ConnectivityEvent
import app.preferences3.AppSettings
import app.sharing.ShareHandler
import config.ConfigWrapper
import app.tracking.AnalyticsTracker
import de.draveria.domain.analytics.Analytics
import de.draveria.domain.braze.BrazeLogger
import de.draveria.domain.preferences.AppPreferences
import de.draveria.android.domain.DeviceManager.getCurrentDeviceType
import java.lang.ref.WeakReference

class ReferralFragment : Fragment(), InjectableOutsideTests {
    lateinit var sharedPreferences: AppPreferences
    lateinit var analytics: Analytics
    lateinit var brazeLogger: BrazeLogger
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var sharingManager: ShareHandler
    lateinit var sharedAppsDataPersistence: AppSettings
    lateinit var configWrapper: ConfigWrapper
    lateinit var hostResolver: HostResolver

    // The views of fragment_referral.
    private val webView get() = requireView().requireViewById<WebView>(R.id.webView)
    /**
     * Each getter looks its view up again on every access, so it works only while the fragment
     * view exists and throws if the id is absent.
     */
    private val progressBar get() = requireView().requireViewById<ProgressBar>(R.id.progressBar)
    private val noInternetView get() = requireView().requireViewById<View>(R.id.noInternetView)
    private val retryIconContainer get() = requireView().requireViewById<View>(R.id.retryIconContainer)

    /**
     * Set in onViewCreated and left null when the host is not a MainActivity; it is handed on to
     * the web view client.
     */
    private var routerViewModel: RouterViewModel? = null

    companion object {
        /**
         * A null url leaves arguments unset, so setUpWebView reads null and loads the default
         * referral page.
         */
        fun newInstance(url: String?): ReferralFragment {
            return ReferralFragment().apply {
                url?.let {
                    arguments = Bundle().apply { putString("url", it) }
                }
            }
        }
    }

    /**
     * True only for http or https URIs whose host matches hostResolver.getHost() ignoring case; a
     * mailto: URI, for example, gives false.
     */
    private fun isAppHostUri(context: Context, uri: Uri): Boolean {
        val scheme = uri.scheme
        val isWebScheme = scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)
        return isWebScheme && uri.host.equals(hostResolver.getHost(), ignoreCase = true)
    }

    /**
     * A null url, or one not on the app host, falls through to the default https referral URL. An
     * app-host URL keeps its path and other parameters but loses device, appVersion and
     * enableTracking, so that buildFullUrl adds each of them exactly once. Example: path
     * /r?code=5&device=x becomes /r?code=5. Each parameter name is kept once, with only its first
     * value.
     */
    private fun buildReferralUrl(context: Context, url: String?): Uri.Builder {
        return url?.run {
            Uri.parse(this).takeIf { isAppHostUri(context, it) }?.let { existingUri ->
                val parameterNames = existingUri.queryParameterNames.toMutableSet()
                parameterNames.remove("device")
                parameterNames.remove("appVersion")
                parameterNames.remove("enableTracking")
                val builder = existingUri.buildUpon()
                builder.clearQuery()
                parameterNames.forEach { parameterName ->
                    builder.appendQueryParameter(parameterName, existingUri.getQueryParameter(parameterName))
                }
                builder
            }
        } ?: Uri.Builder()
            .scheme("https")
            .authority(hostResolver.getHost())
            .path(DraveriaWebPage.REFERRAL.path)
    }

    /**
     * The three parameters go on after any that were kept; enableTracking is "true" or "false"
     * from isFenlaVelEnabled.
     */
    private fun buildFullUrl(context: Context, url: String?): String {
        val builder = buildReferralUrl(context, url)
        val uri = builder.appendQueryParameter("device", getCurrentDeviceType(context))
            .appendQueryParameter("appVersion", "1.12.25")
            .appendQueryParameter("enableTracking", sharedPreferences.isFenlaVelEnabled().toString())
            .toString()
        return uri
    }

    /**
     * Rechecking connectivity after the reload brings the WebView back into view once the network
     * has returned.
     */
    private fun reloadWebView() {
        webView.reload()
        updateConnectivityViews()
    }

    private fun setUpWebView() {
        // JavaScript must be on for the page to reach the sharing interface added below.
        webView.settings.let {
            it.builtInZoomControls = false
            it.cacheMode = WebSettings.LOAD_DEFAULT
            it.javaScriptEnabled = true
            it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // The whole setup, including loading the page, is skipped when the fragment has no
        // activity; the bridge holds the activity only through a WeakReference.
        activity?.let { activity ->
            val safeActivityRef = WeakReference<Activity>(activity)
            // Page scripts reach the bridge under the global name "DraveriaSharingInterface".
            webView.addJavascriptInterface(DraveriaSharingInterface(safeActivityRef, analyticsTracker, sharingManager), "DraveriaSharingInterface")
            webView.setWebChromeClient(DraveriaChromeClient(progressBar))
            // The host activity must be a ClubBaseActivity, because the hard cast below throws
            // otherwise.
            webView.setWebViewClient(
                DraveriaWebViewClient(
                    activity, (activity as ClubBaseActivity).userSession, configWrapper, activity.clubUrlChecker,
                    sharedAppsDataPersistence
                ).apply {
                    // The qualified this reads the fragment's property, because inside apply a
                    // bare routerViewModel names the client's own property; the client's value is
                    // set only when the fragment's is non-null.
                    this@ReferralFragment.routerViewModel?.let { routerViewModel = it }
                }
            )

            val fullUrl = buildFullUrl(activity, arguments?.getString("url"))
            webView.loadUrl(fullUrl)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_referral, container, false)
    }

    /**
     * Does nothing while detached; the WebView and the no-internet view are always shown opposite
     * each other.
     */
    private fun updateConnectivityViews() {
        context?.let {
            val isConnected = Utils.isNetworkAvailable(it)
            noInternetView.visibility = if (isConnected) View.GONE else View.VISIBLE
            webView.visibility = if (isConnected) View.VISIBLE else View.GONE
        }
    }

    /**
     * Called through the event bus only while the fragment is registered, between onStart and
     * onStop.
     */
    fun onEvent(connectivityEvent: ConnectivityEvent) {
        updateConnectivityViews()
    }

    override fun onResume() {
        super.onResume()
        updateConnectivityViews()
    }

    override fun onStart() {
        super.onStart()
        EventBusWrapper.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusWrapper.getInstance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setUpWebView, which passes this value to the web view client.
        routerViewModel = (activity as? MainActivity)?.routerViewModel

        setUpWebView()
        // Both calls run each time the view is created, not once per fragment instance.
        analytics.trackBrand("referrals", "index")
        brazeLogger.logSessionEnd()

        retryIconContainer.setOnClickListener { reloadWebView() }
    }
}
