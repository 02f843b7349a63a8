/*
 * A PdpAction carrying a Throwable as its payload; null is a permitted value.
 */
package app.model2

data class ShowError(val error: Throwable?) : PdpAction()
