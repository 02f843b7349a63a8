/*
 * Serves the fixed list of selectable shop countries and the currently selected shop code, both
 * wrapped in Single. The list is built in code on each getCountries call, and stage-only entries
 * are appended when the repository is created with stageEnvironment true. The selected code comes
 * from settings persistence, with a default when none is stored.
 */
package de.draveria.android.repository

import de.draveria.android.R
import de.draveria.android.data.persistence.SettingsPersistence
import de.draveria.domain.countries.Country
import de.draveria.domain.countries.CountryCode
import de.draveria.domain.countries.CountryRepository
import io.reactivex.Single

class WwCountryRepository(private val settingsPersistence: SettingsPersistence, private val stageEnvironment: Boolean) : CountryRepository {

    /**
     * Belgium's two regions reuse the FR and NL codes, so they share codes with the France and
     * Netherlands entries and are told apart by their title, subtitle and flag.
     */
    private fun getBelgiumRegions() = listOf(
        Country(CountryCode.FR.code, R.string.belgium_in_french_title, R.drawable.flag_be_fr, subtitle = R.string.belgium_in_french_subtitle),
        Country(CountryCode.NL.code, R.string.belgium_in_dutch_title, R.drawable.flag_be_nl, subtitle = R.string.belgium_in_dutch_subtitle)
    )

    /**
     * Example: with stageEnvironment false the list has 11 entries; with true, the 5 stage entries
     * follow them for 16.
     */
    private fun getListOfCountries() = listOf(
        Country(CountryCode.BE.code, R.string.belgium, R.drawable.flag_be, regions = getBelgiumRegions()),
        Country(CountryCode.CZ.code, R.string.czech, R.drawable.flag_cz),
        Country(CountryCode.DE.code, R.string.germany, R.drawable.flag_de),
        Country(CountryCode.ES.code, R.string.spain, R.drawable.flag_es),
        Country(CountryCode.FR.code, R.string.france, R.drawable.flag_fr),
        Country(CountryCode.IT.code, R.string.italy, R.drawable.flag_it),
        Country(CountryCode.NL.code, R.string.nederlands, R.drawable.flag_nl),
        Country(CountryCode.AT.code, R.string.austria, R.drawable.flag_at),
        Country(CountryCode.PL.code, R.string.poland, R.drawable.flag_pl),
        Country(CountryCode.CH.code, R.string.switzerland, R.drawable.flag_ch),
        Country(CountryCode.SK.code, R.string.slovakia, R.drawable.flag_sk)
    ) + getStageCountries()

    private fun getStageCountries(): List<Country> {
        if (!stageEnvironment) return emptyList()
        // Four stage entries carry a host as the fourth argument; CUSTOM has none.
        return listOf(
            Country(CountryCode.MOBILE.code, R.string.mobile, R.drawable.flag_en, "www-stage-mobile.core.shop.example"),
            Country(CountryCode.CAP.code, R.string.cap, R.drawable.flag_en, "www-stage-cap.core.shop.example"),
            Country(CountryCode.CORE.code, R.string.core, R.drawable.flag_en, "www-stage.core.shop.example"),
            Country(CountryCode.RELEASE.code, R.string.release, R.drawable.flag_en, "www-stage-release.core.shop.example"),
            Country(CountryCode.CUSTOM.code, R.string.custom, R.drawable.flag_en)
        )
    }

    override fun getCountries(): Single<List<Country>> {
        return Single.just(getListOfCountries())
    }

    override fun getSelectedCountry(): Single<String> {
        // Defaults to "de" when no shop has been stored.
        return Single.just(settingsPersistence.selectedShop ?: "de")
    }
}
