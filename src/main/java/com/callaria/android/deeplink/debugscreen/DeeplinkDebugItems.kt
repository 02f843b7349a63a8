/*
 * Builds the fixed list for the debug screen: a "Shop" header followed by the shop links, then a
 * "Club" header followed by the club links. Each group begins with the dynamic link entry. The
 * list is assembled once, when the object is first initialized, and getItems hands back that same
 * instance on every call.
 */
package com.callaria.android.deeplink.debugscreen

object DeeplinkDebugItems {

    /**
     * "/customer/wishlist/index/" appears twice, and "/brands/" and "/brands" are separate
     * entries. The adapter diffs by equality, so the two wishlist rows compare equal.
     */
    private val shopItems: List<DeeplinkDebugAdapter.DebugItem> =
        listOf(
            DeeplinkDebugAdapter.DynamicDeepLinkItem,
            DeeplinkDebugAdapter.DeepLink("/cart/index/"),
            DeeplinkDebugAdapter.DeepLink("/app/shop/cart/"),
            DeeplinkDebugAdapter.DeepLink("/brands/"),
            DeeplinkDebugAdapter.DeepLink("/brands/example-collection/"),
            DeeplinkDebugAdapter.DeepLink("/checkout/multistep/billing/"),
            DeeplinkDebugAdapter.DeepLink("/customer/wishlist/index/"),
            DeeplinkDebugAdapter.DeepLink("/all-products"),
            DeeplinkDebugAdapter.DeepLink("/new-products/"),
            DeeplinkDebugAdapter.DeepLink("/customer/wishlist/index/"),
            DeeplinkDebugAdapter.DeepLink("/m/interiorservice/#/"),
            DeeplinkDebugAdapter.DeepLink("/m/exampleshop?"),
            DeeplinkDebugAdapter.DeepLink("/m/winyourwishlist"),
            DeeplinkDebugAdapter.DeepLink("/m/helpcenter/contact/"),
            DeeplinkDebugAdapter.DeepLink("/customer/order/index/"),
            DeeplinkDebugAdapter.DeepLink("/customer/account/index/"),
            DeeplinkDebugAdapter.DeepLink("/customer/address/index/"),
            DeeplinkDebugAdapter.DeepLink("/notification/manage/"),
            DeeplinkDebugAdapter.DeepLink("/customer/newsletter/manage/?newsletter=shop"),
            DeeplinkDebugAdapter.DeepLink("/m/interiorservice/"),
            DeeplinkDebugAdapter.DeepLink("/brands"),
        )

    private val clubItems: List<DeeplinkDebugAdapter.DebugItem> =
        listOf(
            DeeplinkDebugAdapter.DynamicDeepLinkItem,
            DeeplinkDebugAdapter.DeepLink("/customer/order/"),
            DeeplinkDebugAdapter.DeepLink("/campaign/upcoming/"),
            DeeplinkDebugAdapter.DeepLink("/customer/newsletter/index"),
        )

    /**
     * Each header is added before its group so it appears above those rows. With 21 shop entries
     * and 4 club entries, the list holds 2 + 21 + 4 = 27 items.
     */
    private val allItems: List<DeeplinkDebugAdapter.DebugItem> =
        mutableListOf<DeeplinkDebugAdapter.DebugItem>().apply {
            add(DeeplinkDebugAdapter.SectionLabel("Shop"))
            addAll(shopItems)
            add(DeeplinkDebugAdapter.SectionLabel("Club"))
            addAll(clubItems)
        }

    /**
     * Returns the shared list itself; callers see it typed as a read-only List.
     */
    fun getItems(): List<DeeplinkDebugAdapter.DebugItem> {
        return allItems
    }
}
