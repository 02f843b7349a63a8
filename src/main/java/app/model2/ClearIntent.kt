/*
 * Clear action with no data; as an object it is one shared instance.
 */
package app.model2

object ClearIntent : PdpAction()
