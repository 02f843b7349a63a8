/*
 * Login action carrying a user whose information should be updated.
 */
package de.draveria.domain.login

import de.draveria.domain.user.User

data class UpdateUserInfo(val user: User) : LoginAction()
