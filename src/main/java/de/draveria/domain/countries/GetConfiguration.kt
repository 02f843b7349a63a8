/*
 * Action that sets loading and clears both outcome flags, keeping the countries.
 */
package de.draveria.domain.countries

object GetConfiguration : CountrySelectionAction()
