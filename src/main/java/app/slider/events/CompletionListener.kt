/*
 * A single-method callback for signalling completion, carrying no data.
 */
package app.slider.events

interface CompletionListener {

    fun onCompleted()
}
