/*
 * Refresh action; reduce sets both loading and refreshing true.
 */
package de.draveria.domain.cart

object RefreshCart : CartAction()
