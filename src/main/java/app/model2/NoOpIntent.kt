/*
 * Action with no data or effect; as an object it is one shared instance.
 */
package app.model2

object NoOpIntent : PdpAction()
