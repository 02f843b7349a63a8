/*
 * MappedError subtype for rejected login credentials; message defaults to empty.
 */
package de.draveria.shared.domain.base.exceptions

data class LoginWrongCredentialsException(
    override val message: String = ""
) : MappedError(message)
