package app.redirect

import app.cart2.UrlNormalizer
import app.core.mvi.TransformerFactory
import app.countries.Country
import app.countries.CountriesRepository
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class IsUrlForSelectedCountryUseCase(
    schedulersProvider: TransformerFactory,
    private val urlBuilder: UrlNormalizer,
    private val countriesRepository: CountriesRepository
) : SingleUseCase<String, Boolean>(schedulersProvider) {

    /**
     * Despite its name, count is the Country returned by the repository.
     */
    override fun createUseCaseSingle(param: String): Single<Boolean> =
        countriesRepository.getCountries().map { count ->
                isSelectedCountryUrl(count, param)
            }

    private fun isSelectedCountryUrl(
        selectedCountryCode: Country,
        url: String
    ): Boolean {
        val normalizedUrl = urlBuilder.normalize(url)
        // Only a Selected country matches. The country url is compared unnormalized, so it must
        // already be in normalized form.
        return selectedCountryCode is Country.Selected && selectedCountryCode.url == normalizedUrl
    }


}
