package app.productdetail

import de.draveria.domain.entities.AdditionalInfoOverlayModel

/**
 * Written as missing (ProductReducer is its caller): shows this additional information overlay.
 */
data class AdditionalInfoAction(val model: AdditionalInfoOverlayModel) : ProductAction()
