/*
 * Removes the header bar banner and also clears loading and error.
 */
package app.homepage

object SkipBanner : HomepageAction()
