/*
 * A stateless PdpAction singleton, so equality checks reduce to identity.
 */
package app.model2

object DismissAction : PdpAction()
