/*
 * Immutable overlay snapshot; the defaults mean no error, no loading, CTA not forced enabled,
 * overlay kept open and no terms type.
 */
package de.draveria.domain.discovery

import de.draveria.domain.registration.TermsAndConditionsType
import de.draveria.shared.domain.base.BaseViewState

data class DiscoveryOverlayViewState(
    val error: String? = null,
    val ctaLoading: Boolean = false,
    val ctaAlwaysEnabled: Boolean = false,
    val closeOverlay: Boolean = false,
    val termsAndConditionsType: TermsAndConditionsType? = null
) : BaseViewState
