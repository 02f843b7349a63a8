/*
 * Actions for CookieDetailsReducer: a load request, and the loaded list that replaces the state's.
 */
package app.cookies.details

sealed class CookieDetailsAction

object LoadCookieDetails : CookieDetailsAction()

data class CookieDetailsLoaded(val cookieDetails: List<CookieDetailsItem>) : CookieDetailsAction()
