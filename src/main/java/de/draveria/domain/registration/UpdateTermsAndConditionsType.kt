/*
 * The only action that changes the stored terms and conditions type.
 */
package de.draveria.domain.registration

data class UpdateTermsAndConditionsType(val type: TermsAndConditionsType) : RegistrationAction()
