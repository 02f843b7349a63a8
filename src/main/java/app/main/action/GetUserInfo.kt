/*
 * The flag defaults to false; HomeReducer keeps the profile fields unchanged here.
 */
package app.main.action

data class GetUserInfo(val processDeferredDeeplinkAfter: Boolean = false) : HomeAction()
