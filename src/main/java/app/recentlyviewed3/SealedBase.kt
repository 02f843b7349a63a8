/*
 * The middle sealed layer, parent of FragmentNavigation and SealedCommandBase, beneath SealedRoot.
 */
package app.recentlyviewed3

sealed class SealedBase : SealedRoot()
