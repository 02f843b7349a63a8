/*
 * Singleton action; reducing it sets changeCountrySucceeded and clears loading.
 */
package de.draveria.domain.countries

object ChangeCountrySucceeded : CountrySelectionAction()
