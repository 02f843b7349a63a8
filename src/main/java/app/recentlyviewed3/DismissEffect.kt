/*
 * A navigation object with no data, under the sealed FragmentNavigation branch.
 */
package app.recentlyviewed3

object DismissEffect : FragmentNavigation()
