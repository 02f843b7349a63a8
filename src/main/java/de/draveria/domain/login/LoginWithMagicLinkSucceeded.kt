/*
 * Action reporting a successful magic-link login, passing its user up to the shared success
 * parent.
 */
package de.draveria.domain.login

import de.draveria.domain.user.User

data class LoginWithMagicLinkSucceeded(
    override val user: User
) : LoginSucceededParentAction(user)
