/*
 * Screen state that the reducer rebuilds for each action; the defaults describe an idle screen
 * with nothing selected.
 */
package app.countries

import app.core.mvi.ViewState
import com.callaria.android.domain.countries.Country

data class CountrySelectionViewState(
    val country: Country? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val showBelgiumVariantSheet: Boolean = false,
) : ViewState
