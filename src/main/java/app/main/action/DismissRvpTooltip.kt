/*
 * Any action other than ClearError, this included, leaves showRvpTooltip false.
 */
package app.main.action

object DismissRvpTooltip : HomeAction()
