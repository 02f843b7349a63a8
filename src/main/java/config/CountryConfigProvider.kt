/*
 * Chooses one of two prebuilt Configuration objects from the language code stored in AppSettings.
 * Both objects are created once, when the companion object is initialised, and are reused on every
 * lookup. They share the same localisation, feature flags, carrier list, Trustpilot link, cookie
 * banner version, SDK version and application id. They differ in backend environment and URLs.
 * Only the exact code "pt" selects the live configuration, and everything else falls back to the
 * default.
 */
package config

import android.os.Build
import config.Configuration as Configuration2
import app.preferences3.AppSettings
class CountryConfigProvider(private val persistence: AppSettings) {

    /**
     * Recomputed on each read, so a language change saved in AppSettings takes effect on the next
     * access without rebuilding anything; a null code is turned into a non-null string before
     * matching.
     */
    val config: Configuration2 get() = configFor(persistence.selectedLanguageCode.orEmpty())

    private fun configFor(countryCode: String): Configuration2 {
        // Matching is exact and case-sensitive, so "PT" or "pt-PT" gets defaultConfig rather than
        // ptConfig.
        return when (countryCode) {
            "pt" -> ptConfig
            else -> defaultConfig
        }
    }

    companion object {
        private val defaultConfig: Configuration2
        private val ptConfig: Configuration2

        /**
         * Runs once per class load, so the SDK level and package id are captured a single time and
         * baked into both configurations.
         */
        init {
            val androidSdkVersion = Build.VERSION.SDK_INT
            val androidPackageId = "de.draveria.android"

            // The default configuration points at a Staging backend with authentication
            // credentials, unlike ptConfig, which uses Live.
            val stagingEnv = Configuration2.BackendEnvironment.Staging(
                Configuration2.BackendEnvironment.AuthenticationCredentials(
                    "www-stage-pt.shop.example",
                    "STAGING_USERNAME_PLACEHOLDER",
                    "STAGING_PASSWORD_PLACEHOLDER"
                )
            )
            val stagingLocalisation = Configuration2.Localisation(
                countryCode = "pt",
                languageCode = "pt"
            )
            // No alternativeHost is passed here, so the default URLs rely on whatever Urls
            // declares for that parameter.
            val stagingUrls = Configuration2.Urls(
                helpCenterLanguageCode = "pt-pt",
                host = "www-stage-pt.shop.example",
                checkoutHost = "checkout-stage-pt.shop.example",
                brazeTrackingHost = "clicks.shop.example"
            )
            val stagingFeatureFlags = Configuration2.FeatureFlags(
                authFlowStartsFromRegistration = true
            )
            val stagingShippingCarriers = listOf(
                "https://www.tamdis.com/",
                "https://www.seur.com/"
            )
            val stagingTrustPilotUrl = "https://www.trustpilot.com/review/shop-pt.example/"

            // Assigned exactly once in this init block, which the private vals declared without
            // initialisers require.
            defaultConfig = Configuration2(
                backendEnvironment = stagingEnv,
                localisation = stagingLocalisation,
                urls = stagingUrls,
                shippingCarriersUrls = stagingShippingCarriers,
                trustPilotUrl = stagingTrustPilotUrl,
                featureFlags = stagingFeatureFlags,
                cookieBannerVersion = "CookieBannerDFV1",
                sdkVersion = androidSdkVersion,
                applicationId = androidPackageId
            )

            // Live takes no credentials, unlike the Staging environment above.
            val liveEnv = Configuration2.BackendEnvironment.Live
            val ptLocalisation = Configuration2.Localisation(
                countryCode = "pt",
                languageCode = "pt"
            )
            // Unlike the default URLs, these set alternativeHost as well as different host,
            // checkout and tracking hosts.
            val urls = Configuration2.Urls(
                helpCenterLanguageCode = "pt-pt",
                host = "www.shop-pt.example",
                checkoutHost = "checkout.shop-pt.example",
                alternativeHost = "shop-pt.example",
                brazeTrackingHost = "clicks.shop-pt.example"
            )
            val featureFlags = Configuration2.FeatureFlags(
                authFlowStartsFromRegistration = true
            )
            val trustPilotUrl = "https://www.trustpilot.com/review/shop-pt.example/"
            val shippingCarrierUrls = listOf(
                "https://www.tamdis.com/",
                "https://www.seur.com/"
            )

            ptConfig = Configuration2(
                backendEnvironment = liveEnv,
                localisation = ptLocalisation,
                urls = urls,
                shippingCarriersUrls = shippingCarrierUrls,
                trustPilotUrl = trustPilotUrl,
                featureFlags = featureFlags,
                cookieBannerVersion = "CookieBannerDFV1",
                sdkVersion = androidSdkVersion,
                applicationId = androidPackageId
            )
        }
    }
}
