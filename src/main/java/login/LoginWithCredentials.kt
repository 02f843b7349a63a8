/*
 * Credential submission; the reducer marks login in progress, and also marks smart-lock progress
 * when isSmartLock is true.
 */
package login

data class LoginWithCredentials(
    val email: String,
    val password: String,
    val isSmartLock: Boolean = false
) : LoginAction()
