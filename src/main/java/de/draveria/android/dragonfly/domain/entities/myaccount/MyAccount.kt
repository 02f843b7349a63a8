/*
 * Models the account screen as a header plus a tree of menu entries, where an entry either carries
 * Events to fire or groups nested subItems. Every class is an immutable data class marked
 * @Serializable, so kotlinx.serialization generates a serializer for each, and the top-level
 * serializer delegates to the Header and Item serializers for its properties. The companion object
 * supplies two ready-made instances: a filled logged-out menu and one with no content.
 */
package de.draveria.android.dragonfly.domain.entities.myaccount

import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.NavigateToDeepLink
import kotlinx.serialization.Serializable

/**
 * The generated serializer needs a serializer for every property type, which is why Header and
 * Item are annotated too; dropping either annotation makes the plugin reject this class.
 */
@Serializable
data class MyAccount(
    val header: Header,
    val items: List<Item>
) {
    /**
     * Holds the two header strings; in exampleLoggedOut the title and subtitle are the two halves
     * of one greeting that are shown together.
     */
    @Serializable
    data class Header(
        val title: String,
        val subtitle: String
    )

    /**
     * Recursive node: subItems holds further Items to any depth. Because events and subItems have
     * defaults, input may leave them out. subItems is nullable, so readers must treat both null
     * and an empty list as "no children". In exampleLoggedOut, group entries set only subItems and
     * leaves set only events, but the type also allows both or neither.
     */
    @Serializable
    data class Item(
        val title: String,
        val events: Events? = null,
        val subItems: List<Item>? = emptyList()
    )

    /**
     * Both values are vals on the companion, so each is built once when the companion is first
     * used and then shared; as data classes holding read-only lists, they are meant to be reused
     * as they are.
     */
    companion object {
        /**
         * Nine top-level entries, in display order. The seventh (NOTIFICATIONS) has two children
         * and the ninth (ABOUT) has four, and neither has events. Every other entry, and each
         * child, wraps one NavigateToDeepLink in a single-element Events list, so tapping a leaf
         * yields exactly one navigation.
         */
        val exampleLoggedOut = MyAccount(
            header = MyAccount.Header("Welcome to ", "My Account"),
            items = listOf(
                MyAccount.Item(
                    title = "LOG IN NOW",
                    events = Events(
                        listOf(
                            NavigateToDeepLink(
                                url = "https://stage.shop.example/customer/account/login/"
                            )
                        )
                    )
                ),
                MyAccount.Item(
                    title = "ORDERS",
                    events = Events(
                        listOf(
                            NavigateToDeepLink(
                                url = "https://stage.shop.example/customer/account/orders/"
                            )
                        )
                    )
                ),
                MyAccount.Item(
                    title = "ACCOUNT DETAILS",
                    events = Events(
                        listOf(
                            NavigateToDeepLink(
                                url = "https://stage.shop.example/customer/account/edit/"
                            )
                        )
                    )
                ),
                MyAccount.Item(
                    title = "ADDRESSES",
                    events = Events(
                        listOf(
                            NavigateToDeepLink(
                                url = "https://stage.shop.example/customer/account/addresses/"
                            )
                        )
                    )
                ),
                MyAccount.Item(
                    title = "WISHLIST",
                    events = Events(
                        listOf(
                            NavigateToDeepLink(
                                url = "https://stage.shop.example/wishlist/"
                            )
                        )
                    )
                ),
                MyAccount.Item(
                    title = "NEWSLETTERS",
                    events = Events(
                        listOf(
                            NavigateToDeepLink(
                                url = "https://stage.shop.example/customer/account/newsletter/"
                            )
                        )
                    )
                ),
                MyAccount.Item(
                    title = "NOTIFICATIONS",
                    subItems = listOf(
                        MyAccount.Item(
                            title = "Notifications",
                            events = Events(
                                listOf(
                                    NavigateToDeepLink(
                                        url = "https://stage.shop.example/customer/account/notification/"
                                    )
                                )
                            )
                        ),
                        MyAccount.Item(
                            title = "Push Notifications",
                            events = Events(
                                listOf(
                                    NavigateToDeepLink(
                                        url = "https://stage.shop.example/app-only/push-notifications/manage/"
                                    )
                                )
                            )
                        )
                    )
                ),
                MyAccount.Item(
                    title = "HELPCENTER",
                    events = Events(
                        listOf(
                            NavigateToDeepLink(
                                url = "https://stage.shop.example/i/help_center/"
                            )
                        )
                    )
                ),
                MyAccount.Item(
                    title = "ABOUT SAMPLESHOP",
                    subItems = listOf(
                        MyAccount.Item(
                            title = "Privacy Policy",
                            events = Events(
                                listOf(
                                    NavigateToDeepLink(
                                        url = "https://stage.shop.example/i/privacy_policy/"
                                    )
                                )
                            )
                        ),
                        MyAccount.Item(
                            title = "Data Processing",
                            events = Events(
                                listOf(
                                    NavigateToDeepLink(
                                        url = "https://stage.shop.example/app-only/data-processing/"
                                    )
                                )
                            )
                        ),
                        MyAccount.Item(
                            title = "AGB",
                            events = Events(
                                listOf(
                                    NavigateToDeepLink(
                                        url = "https://stage.shop.example/i/terms_and_conditions/"
                                    )
                                )
                            )
                        ),
                        MyAccount.Item(
                            title = "Imprint",
                            events = Events(
                                listOf(
                                    NavigateToDeepLink(
                                        url = "https://stage.shop.example/i/imprint/"
                                    )
                                )
                            )
                        )
                    )
                )
            )
        )

        /**
         * Blank header strings and no items, so any loop over items or subItems does nothing. This
         * gives a value that is never null and is safe to render before real data is available.
         */
        val empty = MyAccount(
            header = Header(
                title = "", subtitle = ""
            ),
            items = emptyList()
        )
    }
}
