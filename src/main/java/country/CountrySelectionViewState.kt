/*
 * Immutable screen state that the reducer rebuilds on each action; initialAutoTranslationStatus is
 * null until an update supplies a value.
 */
package country

import app.core.mvi.ViewState

data class CountrySelectionViewState(
    val countries: List<Country> = listOf(),
    val changeCountrySucceeded: Boolean = false,
    val changeCountryFailed: Boolean = false,
    val loading: Boolean = false,
    val initialAutoTranslationStatus: Boolean? = null,
    val translationDownloadLoading: Boolean = false,
) : ViewState
