package config

import android.os.Build
import app.config2.Configuration2
import de.draveria.android.dragonfly.infrastructure.persistence.AppPersistenceImpl

/**
 * Chooses one of two prebuilt configurations from the persisted language selection.
 */
class CountryConfigProvider(private val persistence: AppPersistenceImpl) {

    /**
     * Computed on every read, so a new language selection applies without recreating the provider.
     */
    val config: Configuration2 get() = configFor(persistence.selectedLanguageCode)

    /**
     * Only "pt" selects the live configuration; any other code, empty included, gets the staging
     * one.
     */
    private fun configFor(countryCode: String): Configuration2 {
        return when (countryCode) {
            "pt" -> ptConfig
            else -> defaultConfig
        }
    }

    companion object {
        private val defaultConfig: Configuration2
        private val ptConfig: Configuration2

        /**
         * Runs once, on first use of the companion; the SDK level is captured then.
         */
        init {
            val androidSdkVersion = Build.VERSION.SDK_INT
            val androidPackageId = "de.draveria.android"

            // Only the staging environment carries credentials; live takes none.
            val stagingEnv = Configuration2.BackendEnvironment.Staging(
                Configuration2.BackendEnvironment.AuthenticationCredentials(
                    "www-stage-pt.shop.example",
                    "STAGING_USERNAME_PLACEHOLDER",
                    "STAGING_PASSWORD_PLACEHOLDER"
                )
            )
            val stagingLocalisation = Configuration2.Localisation(
                locale = "pt",
                language = "pt"
            )
            val stagingUrls = Configuration2.Urls(
                commerceCode = "pt-pt",
                commerceUrl = "www-stage-pt.shop.example",
                checkoutUrl = "checkout-stage-pt.shop.example",
                clicksUrl = "clicks.shop.example"
            )
            val stagingFeatureFlags = Configuration2.FeatureFlags(
                forceHandWrittenFacetsParsing = true
            )
            val stagingShippingCarriers = listOf(
                "https://www.tamdis.com/",
                "https://www.seur.com/"
            )
            val stagingTrustPilotUrl = "https://www.trustpilot.com/review/shop-pt.example/"

            // Default points at staging, so unmatched codes reach the staging backend.
            defaultConfig = Configuration2(
                backendEnv = stagingEnv,
                localisation = stagingLocalisation,
                urls = stagingUrls,
                shippingCarrierUrls = stagingShippingCarriers,
                trustPilotUrl = stagingTrustPilotUrl,
                featureFlags = stagingFeatureFlags,
                cookieBannerCategory = "CookieBannerDFV1",
                androidSdkVersion = androidSdkVersion,
                androidPackageId = androidPackageId
            )

            val liveEnv = Configuration2.BackendEnvironment.Live
            val ptLocalisation = Configuration2.Localisation(
                locale = "pt",
                language = "pt"
            )
            // Live URLs add a tryathome host that the staging URLs do not pass.
            val urls = Configuration2.Urls(
                commerceCode = "pt-pt",
                commerceUrl = "www.shop-pt.example",
                checkoutUrl = "checkout.shop-pt.example",
                tryathomeUrl = "shop-pt.example",
                clicksUrl = "clicks.shop-pt.example"
            )
            val featureFlags = Configuration2.FeatureFlags(
                forceHandWrittenFacetsParsing = true
            )
            val trustPilotUrl = "https://www.trustpilot.com/review/shop-pt.example/"
            val shippingCarrierUrls = listOf(
                "https://www.tamdis.com/",
                "https://www.seur.com/"
            )

            // Shares cookie banner category, SDK level and package id with the default
            // configuration.
            ptConfig = Configuration2(
                backendEnv = liveEnv,
                localisation = ptLocalisation,
                urls = urls,
                shippingCarrierUrls = shippingCarrierUrls,
                trustPilotUrl = trustPilotUrl,
                featureFlags = featureFlags,
                cookieBannerCategory = "CookieBannerDFV1",
                androidSdkVersion = androidSdkVersion,
                androidPackageId = androidPackageId
            )
        }
    }
}
