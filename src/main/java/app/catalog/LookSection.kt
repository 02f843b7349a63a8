/*
 * A section that wraps one Look, which may be null.
 */
package app.catalog

data class LookSection(val newLook: Look?) : LookSectionBase()
