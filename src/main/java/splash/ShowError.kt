/*
 * Splash action carrying an error message, shown until the next action.
 */
package splash

data class ShowError(
    val error: String?
) : SplashAction()
