/*
 * Decides whether a deeplink should switch the app's country and, if so, performs the switch. The
 * country code is taken from the last label of the link's host, checked against a fixed set of
 * supported codes and compared with the code already stored in settings. Switching is a
 * Completable chain: a server logout if the user is logged in, then a cache clear, and only after
 * both complete the local steps run in order: session logout, storing the code, locale update, API
 * client reset and app initialisation.
 */
package app.country

import android.content.Context
import android.net.Uri
import app.braze.SetBrazeCountryUseCase
import app.cache.usecase.ClearCacheUseCase
import app.campaign2.StringRes
import app.core.mvi.TransformerFactory
import locale.LocaleManager
import app.preferences3.AppSettings
import app.sharing.AppInitializer
import app.shop.ShopApiProvider
import country.CountryHandler
import de.draveria.domain.countries.CountryCode
import io.reactivex.Completable
import io.reactivex.CompletableSource
import user.session.UserSession

class CountryChanger(
    private val apiClient: ShopApiProvider,
    private val configurationsManager: AppInitializer,
    private val localeManager: LocaleManager,
    private val setBrazeCountryUseCase: SetBrazeCountryUseCase,
    private val schedulersProvider: TransformerFactory,
    private val clearCacheUseCase: ClearCacheUseCase,
    private val identityManager: UserSession,
    private val sharedAppsDataPersistence: AppSettings
) : CountryHandler {

    /**
     * Matching is exact and case-sensitive, so "DE" is not supported; "eu" is in the set, so
     * isUnsupportedCountry accepts it, but isEligibleForCountryChange rejects it separately.
     */
    private val supportedCountries = hashSetOf("ch", "de", "es", "fr", "it", "nl", "pl", "at", "cz", "sk", "eu")

    private fun runClearCache(): CompletableSource {
        return clearCacheUseCase.execute()
    }

    private fun applyCountry(countryCode: String) {
        changeCountry2(countryCode)
    }

    private fun isSupportedCountry(locale: String): Boolean {
        return supportedCountries.contains(locale)
    }

    // The country code is the last non-empty label of the host.
    private fun extractCountryCode(uri: Uri): String? {
        val domain = uri.host ?: return null
        // For host "shop.example.fr." the split gives ["shop", "example", "fr", ""], the trailing
        // empty label is dropped and "fr" is returned.
        val parts = domain.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (parts.isEmpty()) null else parts.last()
    }

    private fun isDifferentFromCurrentCountry(shop: String): Boolean {
        // The stored value is the country code that changeCountry2 writes; when nothing is stored
        // yet, any code counts as different.
        return shop != sharedAppsDataPersistence.selectedLanguageCode
    }

    /**
     * Runs only after the server logout and cache clear have finished; app initialisation comes
     * last, after the session, stored code, locale and API client have been replaced.
     */
    private fun changeCountry2(countryCode: String) {
        identityManager.logout()
        sharedAppsDataPersistence.selectedLanguageCode = countryCode
        changeCountry(countryCode)
        apiClient.reset()
        configurationsManager.initialize(withAppStart = true)
    }

    /**
     * Only updates the locale and stores nothing; changeCountry2 writes the code to settings
     * itself.
     */
    override fun changeCountry(countryCode: String) {
        localeManager.updateLocale(countryCode)
    }

    fun handleCountryDeeplink(uri: Uri): Completable {
        return if (isEligibleForCountryChange(uri)) {
            val newCountryCode = extractCountryCode(uri)
            if (newCountryCode != null) {
                fetchConfigurationsIfLoggedIn(identityManager)
                    .andThen(Completable.defer {
                        runClearCache()
                    })
                    .doOnComplete { applyCountry(newCountryCode) }
            } else {
                Completable.error(Exception("New country is not valid."))
            }
        } else Completable.complete()
    }

    fun getCountryMessage(context: Context, uri: Uri): String {
        val messageTemplate = context.getString(StringRes.country_change_message)
        val configurationLocale = localeManager.getLocale()
        // A URI without a host falls back to the English code, so a message is still produced.
        val countryCode = extractCountryCode(uri) ?: CountryCode.EN.code
        val country = localeManager.toLocale(countryCode)
        return String.format(
            messageTemplate,
            country.getDisplayCountry(configurationLocale)
        )
    }

    fun hasStoredCountry(): Boolean {
        return sharedAppsDataPersistence.selectedLanguageCode != null
    }

    fun isUnsupportedCountry(uri: Uri): Boolean {
        val newCountryCode = extractCountryCode(uri)
        return if (newCountryCode != null) {
            !isSupportedCountry(newCountryCode)
        } else {
            true
        }
    }

    fun isEligibleForCountryChange(uri: Uri): Boolean {
        val newCountryCode = extractCountryCode(uri) ?: return false
        // For a host ending in "it" the result is true only when "it" is not already the stored
        // code.
        return newCountryCode != "eu" && isSupportedCountry(newCountryCode) &&
                isDifferentFromCurrentCountry(newCountryCode)
    }

    fun fetchConfigurationsIfLoggedIn(identityManager: UserSession): Completable {
        // When the user is logged in, the server logout response is ignored and only completion or
        // error is passed on.
        return if (identityManager.isLoggedIn()) {
            apiClient.getApi()
                .logout()
                .compose(schedulersProvider.singleTransformer())
                .ignoreElement()
        } else {
            Completable.complete()
        }
    }
}
