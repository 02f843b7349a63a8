/*
 * Singleton action; the reducer keeps the page and clears both flags.
 */
package app.rating

object IdleAction : AppRatingAction()
