/*
 * Routes UiAction and UiEvent messages through two separate entry points.
 */
package ui2

interface ViewModelDispatcher {

    fun dispatchAction(action: UiMessage.UiAction)
    fun dispatchEvent(event: UiMessage.UiEvent)
}
