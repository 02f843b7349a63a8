/*
 * Reducing this action makes showShopTooltip true for that one state only.
 */
package app.main.action

object ShopTooltipShown : HomeAction()
