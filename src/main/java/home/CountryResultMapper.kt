/*
 * Rx flatMap function that ignores the loaded bottom navigation list and emits the country it was
 * built with, so the chain keeps its country after the menu load.
 */
package home

import app.bottomnav.BottomNavComponent
import app.countries.CountryModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class CountryResultMapper(
    private val countryModel: CountryModel.Found
) : Function<List<BottomNavComponent>, SingleSource<CountryModel.Found>> {
    override fun apply(t: List<BottomNavComponent>): SingleSource<CountryModel.Found> =
        Single.just(countryModel)
}
