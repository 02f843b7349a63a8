/*
 * Holds a form as a list of rows, each a list of entries.
 */
package app.catalog

data class FabricForm(val formRows: List<List<FabricFormRow>>)
