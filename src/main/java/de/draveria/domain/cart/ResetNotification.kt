/*
 * Payload-free singleton that extends CartInfoAction rather than CartAction, with no data
 * attached.
 */
package de.draveria.domain.cart

object ResetNotification : CartInfoAction()
