/*
 * Success action carrying the logged-in User, which LoginReducer stores as state.user.
 */
package de.draveria.domain.login

import de.draveria.domain.user.User

data class LoginSucceeded(
    override val user: User
) : LoginSucceededParentAction(user)
