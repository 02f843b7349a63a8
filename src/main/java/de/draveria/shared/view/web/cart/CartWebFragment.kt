/*
 * Shows the cart as a web page inside the shared web fragment, loading the URL and headers that
 * capUrlBuilder produces under an app bar with a title. When it resumes after
 * CheckoutOverlayActivity has raised applicationFlags.secondFlag, it clears the flag, reloads the
 * page and asks for both the cart and the wishlist counters to be refreshed. Product clicks and
 * page loads go to segmentAnalytics, and isMergedCart decides which event class is used.
 */
package de.draveria.shared.view.web.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import analytics.club.ScreenPageEvent
import analytics.club.ShopAnalyticsEvent
import analytics.club.ShopScreen
import common.R
import app.binding.AppBarLayoutBinding
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import de.draveria.shared.view.DraveriaAppBarLayout
import de.draveria.shared.view.web.SharedWebFragment
import webmessage.WebMessageAction
import weburl.CapUrlBuilder

class CartWebFragment : SharedWebFragment() {
    // dependencies
    lateinit var capUrlBuilder: CapUrlBuilder

    // properties
    private var _binding: AppBarLayoutBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding: AppBarLayoutBinding get() = _binding!!

    private val keepsTitle = true

    private var mergedCartEnabled = false

    override fun isBridgeEnabled(): Boolean {
        // Returns the private mergedCartEnabled flag, which starts as false.
        return mergedCartEnabled
    }

    override fun isRefreshEnabled(): Boolean {
        return keepsTitle
    }

    override fun initViews() {
    }

    override fun getExtraHeaders(): Map<String, String> {
        // Every page request carries the headers built by capUrlBuilder.
        return capUrlBuilder.buildHeaders()
    }

    override val initialUrl: String
        get() = capUrlBuilder.buildUrl(isFirstLoad = true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AppBarLayoutBinding.inflate(inflater, container, false).also {
            // Hands the inflated container to the shared base so the web content is placed inside
            // this layout.
            setBinding(it.webFragmentContainer)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // compareAndSet tests and clears the flag in one step, so the reload and counter refreshes
        // run once per raise. For example, CheckoutOverlayActivity.onCreate sets the flag to true,
        // the next resume here swaps it to false and refreshes, and any later resume finds false
        // and does nothing.
        applicationFlags.secondFlag.compareAndSet(true, false).takeIf { it }?.let {
            reload()
            onWebBridgeAction(WebMessageAction.RefreshCounter.RefreshCartCounter)
            onWebBridgeAction(WebMessageAction.RefreshCounter.RefreshWishlistCounter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set _binding, so binding is non-null here.
        setupAppBar()
    }

    override fun onWebBridgeAction(webBridgeAction: WebMessageAction) {
        super.onWebBridgeAction(webBridgeAction)
        // super handles every action first; only ShowProduct gets extra tracking here.
        when (webBridgeAction) {
            is WebMessageAction.Event.ShowProduct -> {
                if (isMergedCart.get()) {
                    // no product click is tracked for the merged cart
                } else {
                    // Tracked with the CART screen type and an empty clickSource.
                    segmentAnalytics.track(
                        ShopAnalyticsEvent.ProductClicked(
                            screenType = ShopScreenType.CART,
                            sku = webBridgeAction.sku,
                            clickSource = ""
                        )
                    )
                }
            }
            else -> Unit
        }
    }

    override fun onPageLoaded(url: String) {
        // The merged cart uses a ScreenPageEvent page URL event and otherwise a ShopScreen URL
        // screen; both carry the loaded url.
        if (isMergedCart.get()) {
            segmentAnalytics.track(
                event = ScreenPageEvent.PageUrlEvent.Cart(pageUrl = url)
            )
        } else {
            segmentAnalytics.track(
                event = ShopScreen.UrlScreen.Cart(pageUrl = url)
            )
        }
    }

    private fun setupAppBar() {
        with(receiver = binding.appBar) {
            render(
                attributes = DraveriaAppBarLayout.Attributes(
                    mode = DraveriaAppBarLayout.Mode.Title(
                        title = getString(R.string.cart_title)
                    )
                )
            )
        }
    }
}
