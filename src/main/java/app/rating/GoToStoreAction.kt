/*
 * Singleton action; the reducer sets both goToStore and dismissDialog.
 */
package app.rating

object GoToStoreAction : AppRatingAction()
