/*
 * Immutable screen state that the reducer rebuilds on each action; by default the list is empty
 * and there is no dialog, error, loading or overlay.
 */
package app.recentlyviewed3

import app.core.mvi.ViewState
import de.draveria.domain.entities.AdditionalInfoOverlayModel
import de.draveria.domain.entities.product.RecentlyViewedProduct

data class RecentlyViewedState(
    val recentlyViewedProducts: List<RecentlyViewedProduct> = emptyList(),
    val showClearAllDialog: Boolean = false,
    val error: Throwable? = null,
    val loading: Boolean = false,
    val overlay: AdditionalInfoOverlayModel? = null,
) : ViewState
