/*
 * Action with no data; the reducer maps it to resetPasswordSucceeded set to true.
 */
package app.resetpassword

object ResetPasswordRequest : ResetPasswordAction()
