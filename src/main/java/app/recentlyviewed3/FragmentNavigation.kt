/*
 * A sealed branch of SealedBase that groups navigation objects such as DismissEffect.
 */
package app.recentlyviewed3

sealed class FragmentNavigation : SealedBase()
