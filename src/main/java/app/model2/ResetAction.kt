/*
 * A PdpAction with no payload, held as one object instance.
 */
package app.model2

object ResetAction : PdpAction()
