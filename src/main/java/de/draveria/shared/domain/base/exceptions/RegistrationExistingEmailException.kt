/*
 * MappedError subtype for registration with an email already in use.
 */
package de.draveria.shared.domain.base.exceptions

data class RegistrationExistingEmailException(
    override val message: String = ""
) : MappedError(message)
