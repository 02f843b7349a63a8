/*
 * Sealed root of all login actions, including LoginSucceededParentAction and its subclasses.
 */
package de.draveria.domain.login

sealed class LoginAction
