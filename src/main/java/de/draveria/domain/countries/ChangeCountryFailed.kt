/*
 * Singleton action; reducing it sets changeCountryFailed and clears loading.
 */
package de.draveria.domain.countries

object ChangeCountryFailed : CountrySelectionAction()
