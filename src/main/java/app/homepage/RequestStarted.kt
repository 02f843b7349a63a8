/*
 * The reducer keeps loading, error and every other field unchanged.
 */
package app.homepage

object RequestStarted : HomepageAction()
