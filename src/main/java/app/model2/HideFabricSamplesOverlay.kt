/*
 * A PdpAction with no fields; every reference points to one object.
 */
package app.model2

object HideFabricSamplesOverlay: PdpAction()
