/*
 * Reducing this action makes hideShopTooltip true for that one state only.
 */
package app.main.action

object HideShopTooltip : HomeAction()
