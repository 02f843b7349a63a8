/*
 * The reducer stores this type, and it persists across later actions.
 */
package app.registration.mvi

import de.draveria.shared.domain.registration.entity.TermsAndConditionsType

data class UpdateTermsAndConditionsType(val type: TermsAndConditionsType) : RegistrationAction()
