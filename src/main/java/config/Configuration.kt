/*
 * Holds the app's immutable settings: backend environment, locale, URL set, device info, feature
 * flags and the SDK level. Urls builds each absolute address by joining a host with a path from
 * Paths. The help-center language code passes from Urls into its default Paths. BackendEnvironment
 * is sealed, and only Staging can carry credentials.
 */
package config

data class Configuration(
    val backendEnvironment: BackendEnvironment,
    val localisation: Localisation,
    val urls: Urls,
    val shippingCarriersUrls: List<String>,
    val trustPilotUrl: String,
    val device: Device = Device(),
    val featureFlags: FeatureFlags,
    val cookieBannerVersion: String,
    private val sdkVersion: Int,
    private val applicationId: String,
) {
    /**
     * Computed once at construction, so sdkVersion can stay private and only the boolean is
     * exposed; for example, 33 or 34 gives true and 32 gives false.
     */
    private val sdkAtLeast33 = sdkVersion >= 33
    val isSdkAtLeast33 get() = sdkAtLeast33

    /**
     * The default paths are built from helpCenterLanguageCode. If a caller passes its own Paths,
     * that instance's language code is used instead, and this one then affects nothing.
     */
    data class Urls(
        private val helpCenterLanguageCode: String,
        val host: String,
        val checkoutHost: String,
        val alternativeHost: String? = null,
        val helpCenterHost: String = "support.shop.example",
        val groupHost: String = "www.shop.example",
        val brazeTrackingHost: String,
        private val paths: Paths = Paths(helpCenterLanguageCode),
    ) {
        val accountDetailsUrl get() = "https://$host${paths.accountDetailsPath}"
        val addressesUrl get() = "https://$host${paths.addressesPath}"
        val cartUrl get() = "https://$host${paths.cartPath}"
        val dataProcessingUrl get() = "https://$host${paths.dataProcessingPath}"
        val helpCenterUrl get() = "https://$helpCenterHost${paths.helpCenterPath}"
        val imprintUrl get() = "https://$host${paths.imprintPath}"
        val loginUrl get() = "https://$host${paths.loginPath}"
        val logoutUrl get() = "https://$host${paths.logoutPath}"
        val newslettersUrl get() = "https://$host${paths.newslettersPath}"
        val notificationsUrl get() = "https://$host${paths.notificationsPath}"
        val ordersUrl get() = "https://$host${paths.ordersPath}"
        val privacyPolicyUrl get() = "https://$host${paths.privacyPolicyPath}"
        val pushNotificationsUrl get() = "https://$host${paths.pushNotificationsPath}"
        val termsAndConditionsUrl get() = "https://$host${paths.termsAndConditionsPath}"
        val wishlistUrl get() = "https://$host${paths.wishlistPath}"

        /**
         * The helpCenter default interpolates helpCenterLanguageCode when the instance is built,
         * so an empty code yields "/hc//".
         */
        data class Paths(
            private val helpCenterLanguageCode: String,
            private val cart: String = "/cart/",
            private val login: String = "/customer/account/login/",
            private val logout: String = "/customer/account/logout/",
            private val orders: String = "/customer/account/orders/",
            private val accountDetails: String = "/customer/account/edit/",
            private val addresses: String = "/customer/account/addresses/",
            private val wishlist: String = "/customer/account/wishlist/",
            private val newsletters: String = "/customer/account/newsletter/",
            private val notifications: String = "/customer/account/notification/",
            private val pushNotifications: String = "/app-only/push-notifications/manage/",
            private val helpCenter: String = "/hc/$helpCenterLanguageCode/",
            private val privacyPolicy: String = "/i/privacy_policy/",
            private val dataProcessing: String = "/app-only/data-processing/",
            private val termsAndConditions: String = "/i/terms_and_conditions/",
            private val imprint: String = "/i/imprint/",
            private val checkout: String = "/checkout/",
        ) {
            /**
             * Read-only views of the private constructor values. Every default starts and ends
             * with "/", which the Urls getters rely on when appending to a bare host.
             */
            val accountDetailsPath get() = accountDetails
            val addressesPath get() = addresses
            val cartPath get() = cart
            val dataProcessingPath get() = dataProcessing
            val helpCenterPath get() = helpCenter
            val imprintPath get() = imprint
            val loginPath get() = login
            val logoutPath get() = logout
            val newslettersPath get() = newsletters
            val notificationsPath get() = notifications
            val ordersPath get() = orders
            val privacyPolicyPath get() = privacyPolicy
            val pushNotificationsPath get() = pushNotifications
            val termsAndConditionsPath get() = termsAndConditions
            val wishlistPath get() = wishlist
        }
    }

    data class Device(
        val isTablet: Boolean = false,
    )

    data class Localisation(
        val countryCode: String,
        val languageCode: String,
    )

    data class FeatureFlags(
        val authFlowStartsFromRegistration: Boolean,
    )

    sealed interface BackendEnvironment {
        // No credentials unless an environment provides them
        val authenticationCredentials: AuthenticationCredentials? get() = null

        data object Live : BackendEnvironment

        /**
         * Overrides the null default, but the value may still be null, so callers must check it
         * even on Staging.
         */
        data class Staging(
            override val authenticationCredentials: AuthenticationCredentials?,
        ) : BackendEnvironment

        data class AuthenticationCredentials(
            val host: String,
            val username: String,
            val password: String,
        )
    }
}
