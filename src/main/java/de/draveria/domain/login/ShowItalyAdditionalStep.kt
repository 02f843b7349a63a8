/*
 * Login action whose user defaults to null when none is given.
 */
package de.draveria.domain.login

import de.draveria.domain.user.User

data class ShowItalyAdditionalStep(val user: User? = null) : LoginAction()
