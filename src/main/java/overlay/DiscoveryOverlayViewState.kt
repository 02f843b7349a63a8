/*
 * Immutable state for the discovery overlay, rebuilt from scratch by DiscoveryReducer on every
 * action, so error, ctaLoading and closeOverlay hold only for one action.
 */
package overlay

import de.draveria.shared.domain.registration.entity.TermsAndConditionsType
import app.core.mvi.ViewState

data class DiscoveryOverlayViewState(
    val error: String? = null,
    val ctaLoading: Boolean = false,
    val ctaAlwaysEnabled: Boolean = false,
    val closeOverlay: Boolean = false,
    val termsAndConditionsType: TermsAndConditionsType? = null
) : ViewState
