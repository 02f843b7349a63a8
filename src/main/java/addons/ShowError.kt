/*
 * Error action whose throwable, which may be null, becomes the state's error field.
 */
package addons

data class ShowError(val error: Throwable?) : AddOnAction()
