/*
 * Lists web pages as a path plus a title string resource, and keeps regular expressions that
 * classify URL paths as invitation or static pages. ShopWebViewClient2 reads these paths. It
 * matches most of them as substrings of a URL and compares REFERRAL exactly against a club path.
 */
package de.draveria.android.domain.web

import app.campaign2.StringRes

enum class DraveriaWebPage(val path: String, val titleId: Int) {
    ACCOUNT_SETTINGS("/customer/account", StringRes.accountSettings),
    MY_ORDERS("/customer/order", StringRes.myOrders),
    MY_INVITATIONS("/customer/invitation/list", StringRes.myInvitations),
    MY_EMAIL_NOTIFICATIONS("/customer/notification", StringRes.emailNotifications),
    MY_NEWSLETTERS("/customer/newsletter", StringRes.newsletters),
    MY_COUPONS("/customer/coupon", StringRes.myCoupons),
    FAQ("/faq-android", StringRes.helpCenter),
    /**
     * FAQ and HELP_CENTER share one title but have different paths.
     */
    HELP_CENTER("/helpcenter", StringRes.helpCenter),
    TERMS_CONDITIONS("/terms-and-conditions", StringRes.termsAndConditions),
    PRIVACY_POLICY("/privacy-policy", StringRes.privacyPolicy),
    IMPRINT("/imprint", StringRes.imprint),
    CUSTOMER_CARE("/customercare", StringRes.customerCare),
    CANCEL_ORDER("/customer/cancel", StringRes.cancelOrder),
    /**
     * The trailing slash matters because the path is compared for exact equality.
     */
    REFERRAL("/customer/invitation/create/", StringRes.referral),
    /**
     * Unlike the others, this path has no leading slash. As a substring it matches any URL
     * containing "customer".
     */
    CUSTOMER("customer", StringRes.customer),
    CONTACT("/helpcenter/contact", StringRes.contact);

    object UrlPatterns {
        fun getInvitationPatterns(): List<String> {
            // Only the first pattern is anchored with ^. The second is built from the notification
            // path as "/customer/notification.*".
            return listOf(
                "^/customer/invitation.*",
                MY_EMAIL_NOTIFICATIONS.path + ".*"
            )
        }

        fun getStaticPagePatterns(): List<String> {
            // "^/customer(/.*)?$" matches "/customer" and "/customer/order" but not "/customers".
            // The help center pattern works the same way. The other patterns accept only the exact
            // path with an optional trailing slash, for example "/imprint" or "/imprint/" but not
            // "/imprint/x".
            return listOf(
                "^/customer" + "(/.*)?$", ABOUT_US_PATTERN, TERMS_PATTERN, IMPRINT_PATTERN, PRIVACY_PATTERN,
                HELP_CENTER_PATTERN
            )
        }

        private const val ABOUT_US_PATTERN = "^/about-us/?$"
        private const val IMPRINT_PATTERN = "^/imprint/?$"
        private const val TERMS_PATTERN = "^/terms-and-conditions/?$"
        private const val PRIVACY_PATTERN = "^/privacy-policy/?$"
        private const val HELP_CENTER_PATTERN = "^/helpcenter" + "(/.*)?$"
    }
}
