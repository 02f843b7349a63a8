package app.redirect

import android.net.Uri
import app.core.mvi.TransformerFactory
import app.selection3.CountrySelection
import app.countries.CountriesRepository
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class IsUrlForSelectedCountryUseCase(
    schedulersProvider: TransformerFactory,
    private val countriesRepository: CountriesRepository
) : SingleUseCase<String, Boolean>(schedulersProvider) {

    /**
     * Despite its name, count is the CountrySelection returned by the repository.
     */
    override fun createUseCaseSingle(param: String): Single<Boolean> =
        countriesRepository.getCountries().map { count ->
                isSelectedCountryUrl(count, param)
            }

    private fun isSelectedCountryUrl(
        selectedCountryCode: CountrySelection,
        url: String
    ): Boolean {
        // A link's country is the last label of its host ("www.draveria.de" is "de"), as
        // app.country.CountryChanger reads it. Only a Selected country matches.
        val linkCountry = Uri.parse(url).host.orEmpty().substringAfterLast('.')
        return selectedCountryCode is CountrySelection.Selected && selectedCountryCode.country == linkCountry
    }


}
