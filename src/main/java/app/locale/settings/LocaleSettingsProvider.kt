/*
 * Lists the supported countries with the languages each offers and, for debug builds, the
 * selectable debug environments; both are getters that build a new list on every read.
 */
package app.locale.settings

import config.debug.DebugEnvironmentProvider
import config.ConfigWrapper
import de.draveria.shared.domain.locale.country.AppCountry
import de.draveria.shared.domain.locale.country.DebugAppEnvironment
import de.draveria.shared.domain.locale.language.AppLanguage

class LocaleSettingsProvider(private val configWrapper: ConfigWrapper) : DebugEnvironmentProvider {

    /**
     * BE is the only country mapped to two languages, FR and NL, and AT shares DE with Germany, so
     * one language can appear under several countries.
     */
    override val countriesWithLanguages: List<Pair<AppCountry, List<AppLanguage>>>
        get() = listOf(
            AppCountry.BE to listOf(AppLanguage.FR, AppLanguage.NL),
            AppCountry.CZ to listOf(AppLanguage.CZ),
            AppCountry.DE to listOf(AppLanguage.DE),
            AppCountry.ES to listOf(AppLanguage.ES),
            AppCountry.FR to listOf(AppLanguage.FR),
            AppCountry.IT to listOf(AppLanguage.IT),
            AppCountry.NL to listOf(AppLanguage.NL),
            AppCountry.AT to listOf(AppLanguage.DE),
            AppCountry.PL to listOf(AppLanguage.PL),
            AppCountry.CH to listOf(AppLanguage.CH),
            AppCountry.SK to listOf(AppLanguage.SK),
            AppCountry.PT to listOf(AppLanguage.PT)
        )

    /**
     * Release builds get an empty list, so no debug environment is offered there; debug builds get
     * these seven entries in fixed order.
     */
    override val debugEnvironments: List<DebugAppEnvironment>
        get() = if (configWrapper.isDebugBuild()) listOf(
            DebugAppEnvironment.MOBILE, DebugAppEnvironment.CAP, DebugAppEnvironment.CORE,
            DebugAppEnvironment.DEMO, DebugAppEnvironment.RELEASE, DebugAppEnvironment.CUSTOM,
            DebugAppEnvironment.LOCAL
        ) else emptyList()
}
