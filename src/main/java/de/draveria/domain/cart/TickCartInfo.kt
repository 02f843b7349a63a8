/*
 * Action in the CartInfoAction family carrying a secondsLeft Int, with no range enforced here.
 */
package de.draveria.domain.cart

data class TickCartInfo(val secondsLeft: Int) : CartInfoAction()
