/*
 * Carries the message the reducer shows as error until the next action.
 */
package overlay

data class ShowError(val error: String?) : OverlayAction()
