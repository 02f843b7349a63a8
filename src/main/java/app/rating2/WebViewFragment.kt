/*
 * Loads a web page into a WebView, starting from the "url" argument or falling back to the
 * referral page on the resolved host. The URL is normalised first, and then the common app
 * parameters and the tracking preference are appended. A custom client tracks each finished page
 * and lets invitation-page links load in place. While the fragment is started, ConnectivityState
 * events switch between the web view and an offline error card.
 */
package app.rating2

import analytics.club.ClubAnalyticsTracker
import analytics.club.ClubScreenEvent
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import eldaLio.AppTracker
import app.club2.ErrorCardDelegate
import app.extensions.appendCommonParams
import app.extensions.isOnline
import app.model.ConnectivityState
import app.preferences3.AppSettings
import app.sharing.ShareHandler
import app.tracking.AnalyticsTracker
import app.ui.binding.WebViewBinding
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.domain.web.DraveriaSharingInterface
import de.draveria.android.domain.web.DraveriaWebPage
import de.draveria.android.domain.web.DraveriaWebViewClient
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.shared.base.BaseFragment
import de.draveria.shared.domain.base.exceptions.NetworkError
import config.ConfigWrapper as LoginForm
import host.HostResolver
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import urls.ClubUrlChecker
import user.session.UserSession
import web.ProgressWebChromeClient

class WebViewFragment : BaseFragment(), ErrorCardDelegate {

  @Inject lateinit var sharedAppsDataPersistence: AppSettings
  @Inject lateinit var analytics: AnalyticsTracker
  @Inject lateinit var segmentAnalytics: ClubAnalyticsTracker
  @Inject lateinit var sharingManager: ShareHandler
  @Inject lateinit var configWrapper: LoginForm
  @Inject lateinit var brazeLogger: AppTracker
  @Inject lateinit var identityManager: UserSession
  @Inject lateinit var hostResolver: HostResolver
  @Inject lateinit var clubUrlChecker: ClubUrlChecker

  /**
   * Null unless the activity is a ClubBaseActivity. When it is null, the web view client gets no
   * router.
   */
  private var routerViewModel: RouterViewModel? = null

  private var _binding: WebViewBinding? = null
  val binding get() = _binding!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Must be read before setupWebView, which hands it to the web view client.
    routerViewModel = (activity as? ClubBaseActivity)?.getRouterViewModel()

    setupWebView()
    analytics.trackFieldEdit("referrals", "index")
    brazeLogger.trackWishlistClosed()
  }

  private fun isShopUri(uri: Uri): Boolean {
    return uri.scheme.equals("https", ignoreCase = true) &&
      uri.encodedAuthority.equals(hostResolver.getHost(), ignoreCase = true)
  }

  private fun buildDeeplinkUri(deeplinkUrl: String?): Uri.Builder {
    val deeplinkUri = deeplinkUrl?.let { Uri.parse(it) }
    // A shop URI keeps its path and its query parameters, except the four app-managed ones, which
    // are appended again later. Any other URL, or a null URL, becomes the referral page on the
    // resolved host.
    return if (deeplinkUri != null && isShopUri(deeplinkUri)) {
      val queryParameterNames = deeplinkUri.queryParameterNames
        .toMutableSet()
        .apply {
          removeAll(setOf("device", "appVersion", "appPlatform", "enableTracking"))
        }

      // getQueryParameter returns only the first value, so a repeated parameter such as a=1&a=2 is
      // rebuilt as a=1 alone.
      deeplinkUri.buildUpon().clearQuery().apply {
        queryParameterNames.forEach { queryParameterName ->
          appendQueryParameter(queryParameterName, deeplinkUri.getQueryParameter(queryParameterName))
        }
      }
    } else {
      Uri.Builder()
        .scheme("https")
        .encodedAuthority(hostResolver.getHost())
        .path(DraveriaWebPage.REFERRAL.path)
    }
  }

  private fun buildUrl(context: Context, deeplinkUrl: String?): String {
    val builder = buildDeeplinkUri(deeplinkUrl)
    builder
      .appendCommonParams(context, configWrapper)
      .appendQueryParameter("enableTracking", sharedAppsDataPersistence.fenlaVelPreference.toString())
    return builder.toString()
  }

  private fun setupWebView() {
    binding.webView.apply {
      settings.apply {
        builtInZoomControls = false
        cacheMode = WebSettings.LOAD_DEFAULT
        javaScriptEnabled = true
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
      }
      // The interface, the clients and the initial load are all set up only while an activity is
      // attached.
      activity?.let {
        addJavascriptInterface(
          DraveriaSharingInterface(
            WeakReference(it),
            analytics,
            sharingManager
          ),
          "DraveriaSharingInterface"
        )
        webChromeClient = ProgressWebChromeClient(binding.progressBar)
        webViewClient = object : DraveriaWebViewClient(
          it,
          identityManager,
          configWrapper,
          clubUrlChecker,
          sharedAppsDataPersistence
        ) {
          override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            segmentAnalytics.track(ClubScreenEvent.WebPageEvent.RafEvent(url))
          }

          override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // Set on every URL change, before either early return below.
            pageLoadState = PageLoadState.REDIRECTED

            // URLs without a path are left for the web view to load itself.
            if (Uri.parse(url).path == null) {
              return false
            }
            // The invitation page is handled by the web view itself
            if (Pattern.matches(
                "^/customer/invitation/create(/index)?/?$",
                this@WebViewFragment.clubUrlChecker.getPath(url)
              )
            ) {
              return false
            }
            // Paths such as /customer/invitation/create or /customer/invitation/create/index/
            // returned above. Every other URL with a path goes to the base client's handling.
            return super.shouldOverrideUrlLoading(view, url)
          }
        }.apply {
          this@WebViewFragment.routerViewModel?.let { setRouterViewModel(it) }
        }
        // arguments is null when newInstance received a null url, and buildUrl then falls back to
        // the referral page.
        loadUrl(buildUrl(it, arguments?.getString(ARGUMENT_URL)))
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = WebViewBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  /**
   * Connectivity is re-checked after the reload so that the error card and the web view visibility
   * match the current state.
   */
  override fun onErrorRetry() {
    binding.webView.reload()
    updateErrorState()
  }

  /**
   * The fragment receives events only between onStart and onStop. onResume re-checks connectivity
   * to cover any changes missed while it was stopped.
   */
  override fun onStart() {
    super.onStart()
    EventBusWrapper.getInstance().register(this)
  }

  override fun onResume() {
    super.onResume()
    updateErrorState()
  }

  override fun onStop() {
    super.onStop()
    EventBusWrapper.getInstance().unregister(this)
  }

  @Subscribe
  fun onEvent(event: ConnectivityState) {
    updateErrorState()
  }

  /**
   * Online means no error and a visible web view. Offline means a NetworkError card and a web view
   * hidden with GONE. The method does nothing when the fragment has no context.
   */
  private fun updateErrorState() {
    context?.also { context ->
      val isOnline = context.isOnline
      val error = if (isOnline) null else NetworkError()
      showError(error, binding.errorCardContainer, analytics)
      binding.webView.visibility = if (isOnline) View.VISIBLE else View.GONE
    }
  }

  companion object {
    private const val ARGUMENT_URL = "url"

    /**
     * A null url leaves arguments unset instead of storing a null string.
     */
    fun newInstance(url: String?) = WebViewFragment().apply {
      if (url != null) {
        arguments = Bundle().apply {
          putString(ARGUMENT_URL, url)
        }
      }
    }
  }
}
