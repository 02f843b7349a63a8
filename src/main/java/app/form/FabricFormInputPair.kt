/*
 * Pairs one FabricFormField with the string value entered for it.
 */
package app.form

import app.catalog.FabricFormField

data class FabricFormInputPair(
    val inputType: FabricFormField,
    val inputValue: String
)
