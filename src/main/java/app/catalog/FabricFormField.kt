/*
 * Adds a required flag and a field name to form rows.
 */
package app.catalog

sealed class FabricFormField(
    type: String,
    open val required: Boolean,
    open val name: String
) : FabricFormRow(type)
