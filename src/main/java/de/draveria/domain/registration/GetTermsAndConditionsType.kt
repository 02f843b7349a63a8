/*
 * Data-free action; the reducer keeps the terms type and validations and clears other fields.
 */
package de.draveria.domain.registration

object GetTermsAndConditionsType : RegistrationAction()
