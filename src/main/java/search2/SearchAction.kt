/*
 * Sealed root of search actions, which lets the when in SearchReducer cover every subtype without
 * an else branch.
 */
package search2

sealed class SearchAction
