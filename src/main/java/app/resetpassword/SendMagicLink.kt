/*
 * Holds an email and an optional redirect; the reducer only marks the magic link as in progress.
 */
package app.resetpassword

data class SendMagicLink(val email: String, val redirect: String?) : ResetPasswordAction()
