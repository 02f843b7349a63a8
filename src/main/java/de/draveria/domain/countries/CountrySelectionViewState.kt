/*
 * Immutable snapshot rebuilt by CountrySelectionReducer; the defaults give an empty, idle state
 * with no outcome flag set.
 */
package de.draveria.domain.countries

import de.draveria.shared.domain.base.BaseViewState

data class CountrySelectionViewState(
    val countries: List<Country> = emptyList(),
    val changeCountrySucceeded: Boolean = false,
    val changeCountryFailed: Boolean = false,
    val loading: Boolean = false
) : BaseViewState
