/*
 * A PdpAction with no payload; as an object, it exists as one shared instance.
 */
package app.model2

object ClearError: PdpAction()
