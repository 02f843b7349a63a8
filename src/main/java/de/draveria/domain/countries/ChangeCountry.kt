/*
 * Action carrying the requested locale; the reducer counts it as a loading trigger.
 */
package de.draveria.domain.countries

data class ChangeCountry(val newLocale: String) : CountrySelectionAction()
