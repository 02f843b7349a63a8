/*
 * Intercepts WebView navigation for the shop. Each URL passed to shouldOverrideUrlLoading is
 * tracked, then sent through an ordered chain of checks: mail, phone or messenger intents, in-app
 * routing through the navigation listener, external apps, an https rewrite, or a reload of the
 * shop variant; otherwise the WebView loads it as usual. onPageStarted and onPageFinished bracket
 * a performance trace through navigationState, record the first URL as initialUrl and report the
 * first finished page. Answers given in the open-app dialog persist in two package lists for the
 * client's lifetime, and offline load errors are published on the URL error stream.
 */
package com.callaria.android.web

import app.shop.ShopUrlChecker
import app.deeplink6.isDraveriaHost
import urls.ShopUrlProvider
import app.analytics2.AnalyticsTracker
import app.core.mvi.hasNonEmptyString
import de.draveria.shared.alert as createAlertDialog
import de.draveria.shared.getResolvedPackageName
import de.draveria.shared.isInstantApp
import de.draveria.shared.sendEmail
import app.tracing.PerformanceTracer
import resources.R
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.callaria.android.domain.navigation.DeeplinkType
import com.callaria.android.domain.navigation.RouteDestinationUseCase
import com.callaria.android.domain.navigation.RouterEvent
import deeplink.DeeplinkMatcher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.network.ConnectivityChecker
import logging.Logger

class ShopWebViewClient internal constructor(
  private val connectivity: ConnectivityChecker,
  private val packageManager: PackageManager,
  private val analytics: AnalyticsTracker,
  private val firebasePerformance: PerformanceTracer,
  private val shopUrlProvider: ShopUrlProvider,
  private val getRouteDestinationUseCase: RouteDestinationUseCase,
  private val klarnaUrlChecker: DeeplinkMatcher,
  private val shopUrlChecker: ShopUrlChecker
) : WebViewClient() {

  companion object

  /**
   * Taken from the first onPageStarted URL and never replaced; used for the help center check and
   * to keep the starting URL from being routed.
   */
  var initialUrl: String? = null
    private set
  private var accountPageEnabled = false
  private var helpCenterEnabled = false
  private var navigationListener: NavigationListener? = null
  private var pageLoadListener: PageLoadListener? = null
  /**
   * Stays false until the first onPageFinished; until then links skip in-app routing.
   */
  private var firstPageFinished = false
  /**
   * 1 after onPageStarted, 2 after shouldOverrideUrlLoading; onPageFinished stops the trace only
   * while it is still 1.
   */
  private var navigationState: Int = 0

  /**
   * Subscribers receive only URLs emitted after they subscribe.
   */
  private val urlErrorSubject = PublishSubject.create<String>()

  /**
   * Hosts count as external only on help center pages, either flagged or with an initial URL
   * containing "helpcenter". A null host is then treated as external, and draveria hosts stay
   * in the WebView.
   */
  private fun isExternalHost(host: String?): Boolean {
    // External hosts are only handed to other apps on help center pages
    val isHelpCenter = helpCenterEnabled || initialUrl?.contains("helpcenter") ?: false
    if (!isHelpCenter) return false

    return host?.let(::isDraveriaHost)?.not() ?: true
  }

  private fun isMessengerUri(uri: Uri): Boolean {
    val scheme = uri.scheme
    val isWebScheme = scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)
    return isWebScheme && uri.host.equals("m.me", ignoreCase = true)
  }

  /**
   * Packages that open a generic https link, resolved once on first use; openExternalApp skips
   * them.
   */
  private val browserPackages by lazy {
    packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com")),
        0).mapNotNull { it.activityInfo.packageName }
  }

  /**
   * Held in memory only; both lists grow with each dialog answer.
   */
  private val alwaysOpenPackages = ArrayList<String>()
  private val declinedPackages = ArrayList<String>()

  private fun openExternalApp(webView: WebView?, uri: Uri): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, uri)

    // Picks the first activity that is not an instant app, not in browserPackages and not
    // declined, and returns true right away. If every activity is filtered out it returns false
    // and the caller keeps handling the URL.
    val resolveInfos: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
    for (resolveInfo in resolveInfos) {
      val isSpySdk = browserPackages.contains(resolveInfo.activityInfo.packageName)
      val notSkipped = declinedPackages.contains(resolveInfo.activityInfo.packageName).not()
      if (!resolveInfo.isInstantApp() && !isSpySdk && notSkipped) {
        intent.setPackage(resolveInfo.activityInfo.packageName)
        // A package accepted earlier opens without asking again.
        if (alwaysOpenPackages.contains(resolveInfo.activityInfo.packageName)) {
          webView?.context?.startActivity(intent)
        } else {
          val label = resolveInfo.loadLabel(packageManager).toString()
          val appPackageName = resolveInfo.getResolvedPackageName()

          // Yes remembers the package and starts the app; No remembers the refusal and loads the
          // URI in the WebView instead.
          val dialog = webView?.context?.let { context ->
            val message = context.resources.getString(R.string.app_explain_saying_wants_open_app_template, label)
            context.createAlertDialog(message, label) {
              setPositiveButton(android.R.string.yes) { _ ->
                alwaysOpenPackages.add(appPackageName)
                analytics.trackAppUninstalled(label, appPackageName)
                webView.context?.startActivity(intent)
              }
              setNegativeButton(android.R.string.no) { _ ->
                declinedPackages.add(appPackageName)
                analytics.trackAppOpen(label, appPackageName)
                webView.loadUrl(uri.toString())
              }
            }
          }

          dialog?.apply {
            setIcon(resolveInfo.loadIcon(packageManager))
            analytics.trackAppInstalled(label, appPackageName)
            show()
          }
        }
        // The URL is consumed even while the dialog is still waiting for an answer.
        return true
      }
    }
    return false
  }

  private fun tryProcessingWebViewLink(url: String): Boolean {
    // Resolves the URL as a WEBVIEW deeplink, with analytics callbacks. On Success it forwards the
    // router event with the original URL and returns true, so the WebView does not load it.
    // NoRoute only logs and returns false.
    val result = getRouteDestinationUseCase.execute(RouteDestinationUseCase.Params(
        url, DeeplinkType.WEBVIEW,
        { deeplinkUrl, queryParams, _ -> analytics.trackUrlWithParams(deeplinkUrl, queryParams) },
        { path -> analytics.trackUrlShare(path) }))

    return when (result) {
      is RouteDestinationUseCase.Result.Success -> {
        navigationListener?.onRouterEvent(result.routerEvent, url)
        true
      }
      RouteDestinationUseCase.Result.NoRoute -> {
        Logger.log("Ignoring navigation action since the $url has not been recognized.")
        false
      }
    }
  }

  fun getUrlErrorStream(): Observable<String> = urlErrorSubject

  fun setHelpCenterEnabled(helpCenterEnabled: Boolean) {
    this.helpCenterEnabled = helpCenterEnabled
  }

  fun setAccountPageEnabled(accountPageEnabled: Boolean) {
    this.accountPageEnabled = accountPageEnabled
  }

  fun setNavigationListener(navigationListener: NavigationListener?) {
    this.navigationListener = navigationListener
  }

  fun setPageLoadListener(pageLoadListener: PageLoadListener?) {
    this.pageLoadListener = pageLoadListener
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)

    // Page has been loaded, mark first time as done
    if (!firstPageFinished && url.hasNonEmptyString()) {
      pageLoadListener?.onPageLoaded(url!!)
    }

    firstPageFinished = true

    // If a link override ran after the last start, the trace is left running.
    if (navigationState == 1) {
      firebasePerformance.stopTrace("ShopWebViewClient.onPageStarted")
    }

    if (url != null) {
      if (url.contains("customer/account/doubleconfirmation")) {
        navigationListener?.onDoubleConfirmationRequired()
      }
    }
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    navigationState = 1
    firebasePerformance.startTrace("ShopWebViewClient.onPageStarted", "url" to (url ?: ""))

    // Keeps the first URL seen. Later page starts do not overwrite it.
    initialUrl = initialUrl ?: url
    url?.let { uri -> Uri.parse(uri).path?.let { path -> analytics.trackUrlShare(path) } }

    super.onPageStarted(view, url, favicon)
  }

  override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
    super.onReceivedError(view, request, error)

    // Errors are reported only while offline and with a request present; errors received while
    // online are ignored.
    val isOffline = connectivity.isConnected().not()
    val request = request ?: return
    if (isOffline) {
      urlErrorSubject.onNext(request.url.toString())
    }
  }

  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    navigationState = 2

    // The page currently shown, read before any handling; the overlay check compares against it.
    val viewUrl = view?.url
    if (url != null) {
      val currentUri = Uri.parse(url)
      currentUri.path?.let { analytics.trackUrlShare(it) }

      if (url.startsWith("mailto:")) {
        // Missing recipient, subject or body is passed on as an empty string.
        val mail = MailTo.parse(url)
        view?.context?.sendEmail(mail.to ?: "", mail.subject ?: "", mail.body ?: "")
        return true
      }

      if (url.startsWith("tel:")) {
        // Consumed even when the view has no context to start the dialer.
        view?.context?.apply { startActivity(Intent(Intent.ACTION_VIEW, currentUri)) }
        return true
      }

      if (isMessengerUri(currentUri)) {
        view?.context?.apply {
          val intent = Intent(Intent.ACTION_VIEW)
          intent.data = Uri.parse(url)
          startActivity(intent)
        }
        return true
      }

      if (url.startsWith("whatsapp://send")) {
        // The URL is consumed whether WhatsApp was started, declined or failed to start.
        if (declinedPackages.contains("com.whatsapp").not() && declinedPackages.contains("com.whatsapp.w4b").not()) {
          try {
            view?.context?.apply {
              val intent = Intent(Intent.ACTION_VIEW)
              intent.data = Uri.parse(url)
              startActivity(intent)
            }
          } catch (e: Exception) {
            return true
          }
          return true
        }
        return true
      }

      if (klarnaUrlChecker.matches(url)) {
        // An overlay opens only when leaving a non-matching page for a matching URL. From a
        // matching page, or with no current page URL, the URL falls through to the checks below.
        if (viewUrl != null && !klarnaUrlChecker.matches(viewUrl)) {
          navigationListener?.onRouterEvent(RouterEvent.Destination.ToWebOverlay(url), url)
          return true
        }
      }

      if (shopUrlChecker.isClubUrl(url)) {
        navigationListener?.onRouterEvent(
          RouterEvent.Destination.OpenUrl.OpenClubDeeplink(url), url
        )
        return true
      }

      // Only the root path counts: "/" asks for double confirmation, while "/x" continues.
      if (shopUrlChecker.isShopHost(url) && currentUri.path == "/") {
        navigationListener?.onDoubleConfirmationRequired()
        return true
      }

      // If no external app is found, control skips the scheme branches and reaches the shop-host
      // check below.
      if (isExternalHost(currentUri.host)) {
        // Try to open the link in an external app
        if (openExternalApp(view, currentUri)) {
          return true
        }
      } else if (url.startsWith("http:")) {
        // Use https instead if possible
        return shouldOverrideUrlLoading(view, currentUri.buildUpon().scheme("https").build().toString())
      } else if (url.startsWith("https:")) {
        // Routing needs the account flag or a /looks path, a URL other than initialUrl, and a
        // finished first page.
        if (accountPageEnabled || currentUri.path?.startsWith("/looks") == true) {
          if (initialUrl != null && url != initialUrl) {
            if (firstPageFinished && tryProcessingWebViewLink(url)) {
              return true
            }
          }
        }
      } else {
        // Other url schemes are not loaded in the webview
        return true
      }

      // Reached by https URLs that were not routed and by external hosts with no app.
      if (shopUrlChecker.isShopHost(url)) {
        // Load the shop variant of the url instead
        view?.loadUrl(shopUrlProvider.buildWebviewUrl(url))
        return true
      }
    }

    return super.shouldOverrideUrlLoading(view, url)
  }

  /**
   * Implemented by the screen hosting the WebView; every in-app routing decision goes through it.
   */
  interface NavigationListener {

    fun onRouterEvent(routerEvent: RouterEvent, deeplinkUrl: String)

    fun onDoubleConfirmationRequired()
  }

  interface PageLoadListener {

    fun onPageLoaded(loadedUrl: String)
  }
}
