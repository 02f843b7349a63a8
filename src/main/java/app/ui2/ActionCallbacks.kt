/*
 * Interface for receiving primary and secondary action callbacks.
 */
package app.ui2

interface ActionCallbacks {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
