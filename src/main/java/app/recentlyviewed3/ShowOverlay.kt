package app.recentlyviewed3

import de.draveria.domain.entities.AdditionalInfoOverlayModel

/**
 * Shows the additional information overlay of a product.
 */
data class ShowOverlay(val overlay: AdditionalInfoOverlayModel) : RecentlyViewedAction()
