/*
 * Action with no data; the reducer turns it into magicLinkSucceeded set to true.
 */
package app.resetpassword

object MagicLinkRequest : ResetPasswordAction()
