/*
 * Sealed root of every action that CountrySelectionReducer accepts.
 */
package de.draveria.domain.countries

sealed class CountrySelectionAction
