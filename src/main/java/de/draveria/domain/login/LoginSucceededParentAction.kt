/*
 * Sealed LoginAction base exposing a user; LoginSucceeded overrides it with its own property.
 */
package de.draveria.domain.login

import de.draveria.domain.user.User

sealed class LoginSucceededParentAction(open val user: User) : LoginAction()
