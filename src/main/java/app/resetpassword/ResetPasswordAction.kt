/*
 * Sealed base type for every action the reset-password reducer accepts.
 */
package app.resetpassword

sealed class ResetPasswordAction
