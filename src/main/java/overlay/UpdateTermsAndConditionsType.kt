/*
 * Replaces the reducer's termsAndConditionsType, which otherwise carries over between actions.
 */
package overlay

import de.draveria.shared.domain.registration.entity.TermsAndConditionsType

data class UpdateTermsAndConditionsType(val type: TermsAndConditionsType) :
    OverlayAction()
