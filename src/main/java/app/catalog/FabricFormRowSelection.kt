/*
 * A required-or-optional form field whose value is picked from a list of options.
 */
package app.catalog

data class FabricFormRowSelection(
    override val type: String,
    override val required: Boolean,
    override val name: String,
    val options: List<FabricFormRowSelectOption>
) : FabricFormField(type, required, name)
