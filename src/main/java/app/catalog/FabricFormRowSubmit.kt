/*
 * Form row that carries a title and an action string alongside its type.
 */
package app.catalog

data class FabricFormRowSubmit(override val type: String, val title: String, val action: String) : FabricFormRow(type)
