/*
 * Actions fed to the splash reducer; ProcessNavigation carries an optional deeplink and referrer.
 */
package app.navigation5

sealed class NavigationAction {
    data class ProcessNavigation(val deeplink: String?, val referrer: String?) : NavigationAction()
}
