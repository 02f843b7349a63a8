/*
 * Cart-info action, not a CartAction, that dismisses a notification.
 */
package de.draveria.domain.cart

object DismissNotification : CartInfoAction()
