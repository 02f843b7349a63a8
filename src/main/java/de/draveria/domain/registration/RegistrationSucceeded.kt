/*
 * Carries the registered User; the reducer exposes it only in the state this action produces.
 */
package de.draveria.domain.registration

import de.draveria.domain.user.User

data class RegistrationSucceeded(val user: User) : RegistrationAction()
