/*
 * Raises the permission prompt flag for exactly one reduction, after which it resets.
 */
package app.productlist

object ShowPushNotificationPermissionPrompt : ProductListAction()
