/*
 * Names every kind of account-screen entry, from header variants to logout.
 */
package de.draveria.android.dragonfly.domain.entities.myaccount

/**
 * Constants carry no properties; reordering changes ordinal and values() order.
 */
enum class MyAccountItemType {
    HEADER_WELCOME_TO,
    HEADER_YOUR_ACCOUNT,
    HEADER_WELCOME_TO_YOUR_ACCOUNT,
    LOGIN,
    ORDERS,
    ACCOUNT_DETAILS,
    ADDRESSES,
    WISHLIST,
    NEWSLETTERS,
    NOTIFICATIONS,
    EMAIL_NOTIFICATIONS,
    PUSH_NOTIFICATIONS,
    HELPCENTER,
    ABOUT_DRAVERIA,
    PRIVACY_POLICY,
    DATA_PROCESSING,
    TERMS_AND_CONDITIONS,
    IMPRINT,
    LOGOUT
}
