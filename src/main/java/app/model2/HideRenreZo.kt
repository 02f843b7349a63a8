/*
 * A stateless PdpAction object, shared as a single instance wherever it is used.
 */
package app.model2

object HideRenreZo : PdpAction()
