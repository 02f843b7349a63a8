/*
 * A single-method callback for signalling dismissal, carrying no data.
 */
package app.slider.events

interface DismissListener {

    fun onDismissed()
}
