/*
 * Action loading recently viewed products; reduce keeps the previous loading value.
 */
package de.draveria.domain.cart

object GetRecentlyViewedProducts : CartAction()
