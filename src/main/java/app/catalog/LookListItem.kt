/*
 * Sealed root of list entries, so a when over it can be exhaustive.
 */
package app.catalog

sealed class LookListItem
