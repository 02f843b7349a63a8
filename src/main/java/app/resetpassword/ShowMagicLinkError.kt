/*
 * Its message fills magicLinkError, while the reducer clears all four flags.
 */
package app.resetpassword

data class ShowMagicLinkError(val error: String?): ResetPasswordAction()
