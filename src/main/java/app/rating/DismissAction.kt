/*
 * Singleton action; the reducer sets dismissDialog and keeps the page.
 */
package app.rating

object DismissAction : AppRatingAction()
