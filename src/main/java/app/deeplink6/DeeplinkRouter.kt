/*
 * Maps an incoming URL to a navigation RouterEvent by testing a fixed chain of rules, then reports
 * the URL for tracking. Host, club and blacklist checks run first on the raw url. After them,
 * either normalizedUrl or the query-stripped urlStripped is matched against regexes in a fixed
 * order, so the first matching branch wins and earlier, narrower patterns shadow later, broader
 * ones. Branches build destination URLs through urlBuilder and shopUrlProvider, read guest state
 * from sharedUserPersistence and read optional settings from extraArgs. The tracking callbacks run
 * after the event is chosen, even when it is null.
 */
package app.deeplink6

import android.net.Uri
import app.cart2.UrlBuilder2
import app.shop.ShopUrlChecker
import urls.ShopUrlProvider
import com.callaria.android.domain.navigation.DeeplinkType
import com.callaria.android.domain.navigation.RouterEvent
import de.draveria.shared.data.config.DeviceType
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import de.draveria.shared.getOrDefaultValue
import config.ConfigWrapper
import app.preferences3.SharedUserPersistence
import navigation.deeplink.UrlRoute
import navigation.deeplink.DeeplinkRouter as UrlRouter
import java.net.URLEncoder
import java.util.regex.Pattern

/**
 * Holds no state beyond the injected collaborators, and each route call reads the current user
 * again, so the same URL can route differently after login or logout.
 */
class DeeplinkRouter(
  private val urlBuilder: UrlBuilder2,
  private val sharedUserPersistence: SharedUserPersistence,
  private val shopUrlProvider: ShopUrlProvider,
  private val configWrapper: ConfigWrapper,
  private val shopUrlChecker: ShopUrlChecker,
  private val deviceType: DeviceType
) : UrlRouter {

  override fun route(
    urlRoute: UrlRoute,
    onDeeplinkTrackingRequested: ((
      url: String,
      defaultTrackingParams: Map<String, String>,
      routerEvent: RouterEvent?
    ) -> Unit)?,
    onWebViewTrackingRequested: ((url: String) -> Unit)?
  ): RouterEvent? {
    // Destructures UrlRoute by component order; flag is passed on as popCurrentScreen by several
    // PLP branches.
    val (url, deeplinkType, blackListedUrls, extraArgs, flag) = urlRoute
    // A user counts as a guest when the stored token is null or empty; this picks between login
    // and the other target in the magic link and account branches.
    val isUserGuest = sharedUserPersistence.getUser()
      .userToken
      .isNullOrEmpty()
    // Defaults to false; when true, the club check is skipped and a club URL falls through to the
    // ordinary path rules.
    val cameFromClubExtra: Boolean = extraArgs.getOrDefaultValue("coming_from_club_extra", false)
    val normalizedUrl = urlBuilder.normalize(url)
    // Query parameters of the raw url, used both for tracking and as the source of the search term
    // q.
    val defaultTrackingParams = urlBuilder.getQueryParams(url)
    // The branches from new products onward match urlStripped instead of normalizedUrl.
    val urlStripped = urlBuilder.stripQuery(url)
    // Branch order matters: /brands/ would also match the category pattern ^/([^/]+)/$, but the
    // brands overview branch comes first and yields ToRoot.
    val routerEvent = when {
      // Open given url as mobile website, if it's not a draveria url
      !isDraveriaHost(Uri.parse(url).host.orEmpty()) -> RouterEvent.Destination.OpenUrl.OpenMobileWebsite(url)

      // Navigate deep into club if url corresponds to club content
      !cameFromClubExtra && shopUrlChecker.isClubUrl(url) ->
        RouterEvent.Destination.OpenUrl.OpenClubDeeplink(url)

      // Navigate to our website for blacklisted links
      isBlackListed(blackListedUrls, normalizedUrl) -> RouterEvent.Destination.OpenUrl.OpenMobileWebsite(url)

      // Navigate to homepage
      Pattern.matches("^/$", normalizedUrl) || normalizedUrl.isEmpty() -> RouterEvent.Destination.ToHome(true)

      // Navigate to User Inbox for cart links
      Pattern.matches("^/cart/index/?$", normalizedUrl) ||
          Pattern.matches("^(/app)?/shop/cart/?$", normalizedUrl) ->
        RouterEvent.ToInbox

      // Navigate to looks
      normalizedUrl.startsWith("/looks") ->
        url.toLooksEvent()

      // Brands overview
      Pattern.matches("^/brands/$", normalizedUrl) -> RouterEvent.ToRoot

      // Navigate to Login with magic login token
      Pattern.matches(
        "^/customer/account/magiclink/logintoken/([^/]+)$",
        normalizedUrl
      ) -> {
        // With configWrapper enabled, every & in the url is replaced by ? before the token is read
        // from the query keys.
        val newUrl = if (configWrapper.isEnabled) {
          url.replace("&", "?")
        } else {
          url
        }
        // A guest is sent to login with the last query key as magicLinkToken and no next URL; a
        // logged-in user just goes home.
        when (isUserGuest) {
          true -> RouterEvent.Destination.ToLogin(
            nextUrl = "",
            nextTitle = null,
            magicLinkToken = urlBuilder.getQueryParamKeys(newUrl).last()
          )
          false -> RouterEvent.Destination.ToHome(true)
        }
      }

      // Navigate to web checkout overlay
      Pattern.matches("^/app/shop/checkout/?.*$", normalizedUrl) ||
          Pattern.matches("^/checkout/(\\S+)/?$", normalizedUrl) -> {
        // Rebuilds the URL through urlBuilder and tags it with a device query parameter taken from
        // deviceType.urlParam.
        val checkoutUrl = urlBuilder
          .replaceBaseUrl(url)
          .addQueryParam("device", deviceType.urlParam)
          .baseUrl
        RouterEvent.Destination.ToCheckout(checkoutUrl)
      }

      // Navigate to wishlist
      Pattern.matches("^/customer/wishlist/([^/]+)/?$", normalizedUrl) ->
        RouterEvent.ToWishlistTab

      // Navigate to interior service
      Pattern.matches("^/m/interiorservice/?.*$", normalizedUrl) ||
          Pattern.matches("^(/app)?/m/westwingstudio/?.*$", normalizedUrl) ->
        RouterEvent.ToDraveriaStudio(url)

      // Navigate to overlay webview for mobile landing pages and promos
      Pattern.matches("^/(promo/|m/|i/).*$", normalizedUrl) ||
          Pattern.matches("^/catalogue/.*$", normalizedUrl) ||
          Pattern.matches("^/wishlist/shared/([^/]+)/?$", normalizedUrl) ||
          Pattern.matches("^/customer/account/restorepass/key/([^/]+)$", normalizedUrl) ||
          Pattern.matches("^(/m)?/helpcenter/?.*", normalizedUrl) ||
          Pattern.matches("^/customer/account/createpasswordsucceed/.*$", normalizedUrl)
      -> {
        // Rebases url onto the WEB_BASE address from shopUrlProvider before opening the overlay.
        val newUrl = urlBuilder
          .replaceBaseUrl(url, shopUrlProvider.getUrl(ShopUrl.WEB_BASE))
          .baseUrl
        RouterEvent.Destination.ToWebOverlay(newUrl, handleDeeplinks = true)
      }

      // Navigate to orders
      Pattern.matches("^/customer/order/?.*$", normalizedUrl) -> {
        val routerUrl =
          urlBuilder.replaceBaseUrl(url, shopUrlProvider.getUrl(ShopUrl.WEB_BASE)).baseUrl
        RouterEvent.Destination.ToOrders(routerUrl)
      }

      // navigate to account page if user is not logged in
      Pattern.matches("^/customer/account/?.*", normalizedUrl) ||
          Pattern.matches("^/customer/address/?.*", normalizedUrl) ||
          Pattern.matches("^/customer/coupon/?.*", normalizedUrl) ||
          Pattern.matches("^/customer/notification/manage/?.*$", normalizedUrl) ||
          Pattern.matches("^/customer/newsletter/manage/?.*$", normalizedUrl) ||
          Pattern.matches("^/customer/reviews/index/?.*$", normalizedUrl)
      -> {
        // Guests go to login with the rebased URL as nextUrl, and logged-in users see that URL in
        // an overlay. Because this branch comes before the external /customer/ rule, these paths
        // never open as the mobile website.
        val routerUrl =
          urlBuilder.replaceBaseUrl(url, shopUrlProvider.getUrl(ShopUrl.WEB_BASE)).baseUrl
        when (isUserGuest) {
          true -> {
            RouterEvent.Destination.ToLogin(
              nextUrl = routerUrl
            )
          }
          false -> {
            RouterEvent.Destination.ToWebOverlay(routerUrl, handleDeeplinks = true)
          }
        }
      }

      // Navigate to PDP page
      Pattern.matches("^/([^/]+).html$", normalizedUrl) -> {
        // Takes the last non-empty path segment with its extension, so /sofa-grey.html gives the
        // sku sofa-grey.html.
        val sku = normalizedUrl.split("/").last { it.isNotEmpty() }
        RouterEvent.ToPdp(sku)
      }

      // Open any other url under /customer/ from an external deeplink as mobile website
      Pattern.matches("^/(customer)/.*$", normalizedUrl) &&
          deeplinkType == DeeplinkType.EXTERNAL
      -> RouterEvent.Destination.OpenUrl.OpenMobileWebsite(url)

      // Navigate to search page
      Pattern.matches("^/all-products/$", normalizedUrl) -> {
        // A missing q gives an empty query and an empty title.
        val searchQuery = defaultTrackingParams["q"] ?: ""
        val searchUrl = shopUrlProvider.getUrl(ShopUrl.API_SEARCH, searchQuery)
        val mapFilters = extraArgs.getOrDefaultValue("plp_should_map_cat_filters", true)
        // plp_origin falls back to NONE when extraArgs lacks it.
        val plpOrigin = extraArgs.getOrDefaultValue("plp_origin", RouterEvent.ToPlp.PlpOrigin.NONE)

        RouterEvent.ToPlp(
          url = searchUrl,
          title = searchQuery,
          shouldMapCategoryFilters = mapFilters,
          plpOrigin = plpOrigin,
          popCurrentScreen = flag,
          originalPlpUrl = url
        )
      }

      // Navigate to new products page
      Pattern.matches("^/new-products/$", urlStripped) -> {
        val searchUrl = shopUrlProvider.getUrl(ShopUrl.API_NEW_PRODUCTS)
        RouterEvent.ToNewProducts(searchUrl)
      }

      // Navigate to brands plp
      Pattern.matches("^/brands/([^/]+)/$", urlStripped) -> {
        // For /brands/acme/ the split gives empty, brands, acme, empty, so the slug is acme.
        val brandSlug = normalizedUrl.split("/").last { it.isNotEmpty() }
        val searchUrl = shopUrlProvider.getUrl(ShopUrl.API_BRAND_PLP, brandSlug)
        val mapFilters = extraArgs.getOrDefaultValue("plp_should_map_cat_filters", true)

        RouterEvent.ToPlp(
          url = searchUrl,
          shouldMapCategoryFilters = mapFilters,
          originalPlpUrl = url
        )
      }

      // Navigate to landing page
      Pattern.matches("^/(landing|n)/([^/]+)/$", urlStripped) -> {
        // When getQueryParamKeys returns no keys, let is skipped and this branch yields null;
        // later branches are not tried.
        val landingPageSlug = urlBuilder.getQueryParamKeys(url).lastOrNull()
        landingPageSlug?.let {
          val searchUrl = shopUrlProvider.getUrl(ShopUrl.API_LANDING_PLP, it)
          RouterEvent.ToPlp(
            url = searchUrl,
            originalPlpUrl = url
          )
        }
      }

      // Navigate to category PLP
      Pattern.matches("^/([^/]+)/$", urlStripped) -> {
        // Reached only after the brands, new-products and landing branches, whose paths this
        // pattern also matches; /sofas/ gives the slug sofas.
        val categorySlug = normalizedUrl.split("/").last { it.isNotEmpty() }
        val searchUrl = shopUrlProvider.getUrl(ShopUrl.API_CATEGORY_URL_KEY_PLP, categorySlug)
        val mapFilters = extraArgs.getOrDefaultValue("plp_should_map_cat_filters", true)

        RouterEvent.ToPlp(
          url = searchUrl,
          shouldMapCategoryFilters = mapFilters,
          popCurrentScreen = flag,
          originalPlpUrl = url
        )
      }

      // Navigate to filtered PLP
      isListingPath(urlStripped) -> {
        // The whole original url, query included, is URL-encoded as UTF-8 and passed to the
        // API_FILTERED_PLP address.
        val searchUrl = shopUrlProvider.getUrl(
          ShopUrl.API_FILTERED_PLP,
          URLEncoder.encode(url, "utf-8")
        )
        val mapFilters = extraArgs.getOrDefaultValue("plp_should_map_cat_filters", true)

        RouterEvent.ToPlp(
          url = searchUrl,
          shouldMapCategoryFilters = mapFilters,
          popCurrentScreen = flag,
          originalPlpUrl = url
        )
      }
      else -> null
    }
    // External links report the raw url with its query params and the event, webview links report
    // only normalizedUrl, and other types report nothing; a null callback is skipped.
    when (deeplinkType) {
      // track the url call event
      DeeplinkType.EXTERNAL -> onDeeplinkTrackingRequested?.invoke(
        url,
        defaultTrackingParams,
        routerEvent
      )
      DeeplinkType.WEBVIEW -> onWebViewTrackingRequested?.invoke(normalizedUrl)
      else -> {
      }
    }
    return routerEvent
  }

  /**
   * Chooses between a filtered look list, a single look and the looks overview. Room and style
   * come from query keys that contain room: or style:, reading the part after the first colon, so
   * style:modern gives modern and room:a:b gives a. A key that is absent leaves that value null.
   */
  private fun String.toLooksEvent(): RouterEvent {
    val normalizedUrl = urlBuilder.normalize(this)
    return if (normalizedUrl.contains("style:") || normalizedUrl.contains("room:")) {
      val keys = urlBuilder.getQueryParamKeys(this)
      RouterEvent.ToFilteredLookList(
        room = keys.find { it.contains("room:") }?.split(":")?.get(1),
        style = keys.find { it.contains("style:") }?.split(":")?.get(1)
      )
    } else if (Pattern.matches("^/looks/([^/]+)/?$", normalizedUrl)) {
      // For a single segment such as /looks/cozy, the last entry from getQueryParamKeys becomes
      // the look key in the API_LDP address.
      val lookUrlKey = urlBuilder.getQueryParamKeys(this).last()
      RouterEvent.ToVeldeNor(shopUrlProvider.getUrl(ShopUrl.API_LDP, lookUrlKey))
    } else {
      RouterEvent.ToLooks
    }
  }

  /**
   * Each entry is a regex that must match the whole normalized URL; an empty list blacklists
   * nothing.
   */
  private fun isBlackListed(blackListedUrls: List<String>, url: String): Boolean {
    return blackListedUrls.any { Pattern.matches(it, url) }
  }

  /**
   * Matches multi-segment listing paths such as /brands/acme/sofas/, /n/a/b/ or /furniture/sofas.
   * The [^.]+ tails reject any dot after the first segment, and this runs only after all
   * single-segment rules fail.
   */
  private fun isListingPath(pathWithQuery: String) =
    Pattern.matches("^/brands/([^/]+)/([^.]+)/?$", pathWithQuery) ||
        Pattern.matches("^/(landing|n)(/([^/]+))+/?$", pathWithQuery) ||
        Pattern.matches("^/([^/]+)/([^.]+)/?$", pathWithQuery)
}

/** True for a host whose registrable label is "draveria" (www.draveria.de), not one that only contains the word. */
fun isDraveriaHost(host: String) =
  host.split(".").let { labels -> labels.size >= 2 && labels[labels.size - 2] == "draveria" }
