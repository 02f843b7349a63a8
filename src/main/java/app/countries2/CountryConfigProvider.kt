/*
 * Supplies the selectable country list and the saved country code as RxJava Singles. getCountries
 * builds a fresh list on every call: a fixed set of countries, with Belgium holding two variants,
 * followed by local and staging entries only when ConfigWrapper enables those environments.
 * getSelectedCountryCode reads persistence.getSelectedLanguageCode() and falls back to "de" when
 * it returns null. Both Singles are built eagerly with just, so the list is built when the method
 * is called, not when the Single is subscribed.
 */
package app.countries2

import app.campaign2.DrawableRes
import app.campaign2.StringRes
import app.config.ConfigWrapper
import app.preferences3.AppSettings
import country.Country
import country.CountryRepository
import de.draveria.domain.countries.CountryCode
import io.reactivex.rxjava3.core.Single as r_2

class CountryConfigProvider(
    private val persistence: AppSettings,
    private val configWrapper: ConfigWrapper
) : CountryRepository {

    companion object

    /**
     * Belgian variants reuse the FR and NL codes with their own name, flag and second-name
     * resources, so a code alone does not tell a variant apart from France or the Netherlands.
     */
    private fun productionCountries(): List<Country> {
        return listOf(
            Country(
                CountryCode.FR.code,
                StringRes.countryBelgiumFrench,
                DrawableRes.flagBelgiumFrench,
                secondNameResId = StringRes.countryBelgiumFrenchSecondName
            ),
            Country(
                CountryCode.NL.code,
                StringRes.countryBelgiumDutch,
                DrawableRes.flagBelgiumDutch,
                secondNameResId = StringRes.countryBelgiumDutchSecondName
            )
        )
    }

    /**
     * Concatenation order sets list order: the eleven fixed countries come first, then local, then
     * staging entries, so with both environment flags off the result has exactly eleven top-level
     * entries.
     */
    private fun allCountries(): List<Country> {
        return listOf(
            Country(
                CountryCode.BE.code,
                StringRes.countryBelgium,
                DrawableRes.flagBelgium,
                variants = productionCountries()
            ),
            Country(CountryCode.CZ.code, StringRes.countryCzechia, DrawableRes.flagCzechia),
            Country(CountryCode.DE.code, StringRes.countryGermany, DrawableRes.flagGermany),
            Country(CountryCode.ES.code, StringRes.countrySpain, DrawableRes.flagSpain),
            Country(CountryCode.FR.code, StringRes.countryFrance, DrawableRes.flagFrance),
            Country(CountryCode.IT.code, StringRes.countryItaly, DrawableRes.flagItaly),
            Country(CountryCode.NL.code, StringRes.countryNetherlands, DrawableRes.flagNetherlands),
            Country(CountryCode.AT.code, StringRes.countryAustria, DrawableRes.flagAustria),
            Country(CountryCode.PL.code, StringRes.countryPoland, DrawableRes.flagPoland),
            Country(CountryCode.CH.code, StringRes.countrySwitzerland, DrawableRes.flagSwitzerland),
            Country(CountryCode.SK.code, StringRes.countrySlovakia, DrawableRes.flagSlovakia)
        ) + localCountries() + stagingCountries()
    }

    private fun localCountries(): List<Country> {
        // Returns an empty list when the local environment is disabled, so the + in allCountries
        // adds nothing.
        if (!configWrapper.isLocalEnvironmentEnabled()) {
            return listOf()
        }
        return listOf(
            Country(
                CountryCode.LOCAL.code,
                StringRes.countryLocal,
                DrawableRes.flagDevelopment,
                "www.home-shop.example"
            )
        )
    }

    private fun stagingCountries(): List<Country> {
        // Same gate for staging; when enabled it adds six entries, five carrying a host string and
        // CUSTOM passing none, which leaves that parameter at its default.
        if (!configWrapper.isStagingEnvironmentEnabled()) {
            return listOf()
        }
        return listOf(
            Country(
                CountryCode.MOBILE.code,
                StringRes.countryMobile,
                DrawableRes.flagDevelopment,
                "www-stage-mobile.core.homeshop.example"
            ),
            Country(
                CountryCode.CAP.code,
                StringRes.countryCap,
                DrawableRes.flagDevelopment,
                "www-stage-cap.core.homeshop.example"
            ),
            Country(
                CountryCode.CORE.code,
                StringRes.countryCore,
                DrawableRes.flagDevelopment,
                "www-stage.core.homeshop.example"
            ),
            Country(
                CountryCode.DEMO.code,
                StringRes.countryDemo,
                DrawableRes.flagDevelopment,
                "www-stage-demo.core.homeshop.example"
            ),
            Country(
                CountryCode.RELEASE.code,
                StringRes.countryRelease,
                DrawableRes.flagDevelopment,
                "www-stage-release.core.homeshop.example"
            ),
            Country(
                CountryCode.CUSTOM.code,
                StringRes.countryCustom,
                DrawableRes.flagDevelopment
            )
        )
    }

    override fun getSelectedCountryCode(): r_2<String> {
        // A null stored code yields "de" instead.
        return r_2.just(persistence.getSelectedLanguageCode() ?: "de")
    }

    override fun getCountries(): r_2<List<Country>> {
        // The environment flags are read again on each call, so a change to them shows up in the
        // next list.
        return r_2.just(allCountries())
    }

}
