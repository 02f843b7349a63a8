/*
 * Immutable state that VeldeNorReducer rebuilds field by field; every field defaults to null or
 * false, so a default instance holds no content, isn't loading and has no error.
 */
package veldenor

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import app.catalog.VeldeNor
import app.catalog.LooksSlider
import app.catalog.PriceDetailsBanner
import app.core.mvi.ViewState

data class VeldeNorViewState(
        internal val look: VeldeNor? = null,
        internal val looksSlider: LooksSlider? = null,
        internal val headerBarBanner: HeaderBarBanner? = null,
        internal val priceDetailsBanner: PriceDetailsBanner? = null,
        internal val isLoading: Boolean = false,
        internal val error: Throwable? = null,
) : ViewState
