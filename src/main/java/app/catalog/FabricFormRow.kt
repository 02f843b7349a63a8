/*
 * Sealed root of all form row kinds, each tagged by a type string.
 */
package app.catalog

sealed class FabricFormRow(open val type: String)
