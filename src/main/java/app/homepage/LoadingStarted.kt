/*
 * Reduces to loading set to true and any previous error cleared.
 */
package app.homepage

object LoadingStarted : HomepageAction()
