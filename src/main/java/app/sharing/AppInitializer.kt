/*
 * Fetches the app configuration, saves its feature settings, and runs a fixed chain of reset steps
 * when the country has changed. buildCountryChangeFlow only builds this Completable and doesn't
 * start it. initialize subscribes to it and doesn't keep the result. Saving the features runs as
 * its own subscription and isn't part of the returned chain.
 */
package app.sharing

import android.annotation.SuppressLint
import app.braze.SetBrazeCountryUseCase
import app.recentlyviewed3.ClearRecentlyViewedProductsUseCase
import app.tracking.usecase.SetSeenUseCase
import app.tracking.usecase.SetTrackingAllowedUseCase
import app.tracking.usecase.SetupFenlaVelUseCase
import app.usecase.ConfigurationCompletableUseCase
import app.usecase.ConfigurationUseCase
import analytics4.ResetAnalyticsUseCase
import de.draveria.shared.subscribeLoggingErrors as subscribeIgnoringResult
import io.reactivex.rxjava3.core.Completable

class AppInitializer(
    private val getConfigurationUseCase: ConfigurationUseCase,
    private val saveFeaturesConfigurationUseCase: ConfigurationCompletableUseCase,
    private val saveFenlaVelSettingsUseCase: SetTrackingAllowedUseCase,
    private val setupFenlaVelUseCase: SetupFenlaVelUseCase,
    private val setCookieBannerSeenUseCase: SetSeenUseCase,
    private val clearRecentlyViewedProductsUseCase: ClearRecentlyViewedProductsUseCase,
    private val setBrazeCountryUseCase: SetBrazeCountryUseCase,
    private val segmentInitCountryChangeUseCase: ResetAnalyticsUseCase,
) {

    fun buildCountryChangeFlow(countryChanged: Boolean = false): Completable =
        getConfigurationUseCase.execute()
            .doOnSuccess {
                // The save is subscribed on its own inside doOnSuccess, so the chain goes on
                // without waiting for it to finish.
                saveFeaturesConfigurationUseCase.execute(it).subscribeIgnoringResult()
            }
            .flatMapCompletable { configSettings ->
                if (countryChanged) {
                    // Tracking is allowed exactly when the feature config doesn't disable it:
                    // isFenlaVelDisabled() returning true saves false. Each later step starts only
                    // after the one before completes, and an error in any step stops the rest. The
                    // cookie banner is also marked as not seen.
                    saveFenlaVelSettingsUseCase.execute(!configSettings.features.isFenlaVelDisabled())
                        .andThen(setupFenlaVelUseCase.execute())
                        .andThen(setCookieBannerSeenUseCase.execute(false))
                        .andThen(setBrazeCountryUseCase.execute())
                        .andThen(clearRecentlyViewedProductsUseCase.execute())
                        .andThen(segmentInitCountryChangeUseCase.execute())
                } else {
                    // Without a country change, the flow completes right after the configuration
                    // is fetched.
                    Completable.complete()
                }
            }

    @SuppressLint("CheckResult")
    fun initialize(countryChanged: Boolean) {
        buildCountryChangeFlow(countryChanged).subscribeIgnoringResult()
    }
}
