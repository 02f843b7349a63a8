/*
 * A PdpAction pairing an overlay model with a simpleSku string, both required.
 */
package app.model2

import app.form.FabricSampleOverlayModel

data class ShowFabricSamplesOverlay(
    val fabricModelOverlay: FabricSampleOverlayModel,
    val simpleSku: String
) : PdpAction()
