/*
 * Contract for running an event through debouncing; its empty companion lets factory extensions
 * attach to it.
 */
package de.draveria.bea.components.util

interface Debouncer {
    fun debounce(event: () -> Unit)

    companion object {}

}
