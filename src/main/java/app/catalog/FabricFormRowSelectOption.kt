/*
 * One choice in a selection row, pairing an id with a name.
 */
package app.catalog

data class FabricFormRowSelectOption(val id: String, val name: String)
