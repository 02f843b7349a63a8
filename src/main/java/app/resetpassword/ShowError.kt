/*
 * Its message becomes the state's error, and the reducer clears all four flags.
 */
package app.resetpassword

data class ShowError(val error: String?): ResetPasswordAction()
