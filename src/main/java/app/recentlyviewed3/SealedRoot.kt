/*
 * The top of the sealed hierarchy; because it is sealed, its subclasses must stay in this package
 * and module.
 */
package app.recentlyviewed3

sealed class SealedRoot
