/*
 * Declares a sealed LoginAction subtype that carries a User.
 */
package de.draveria.domain.login

import de.draveria.domain.user.User

/**
 * The private constructor means only classes nested inside this body can extend it.
 */
sealed class LoginSuccededParentAction private constructor(val user: User) : LoginAction() {
}
