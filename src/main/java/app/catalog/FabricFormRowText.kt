/*
 * Form field with required flag and name, plus placeholder text.
 */
package app.catalog

data class FabricFormRowText(override val type: String, override val required: Boolean, override val name: String, val placeHolder: String) : FabricFormField(type, required, name)
