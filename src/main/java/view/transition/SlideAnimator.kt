/*
 * Contract for sliding a view in, sliding it out, and detaching.
 */
package view.transition

interface SlideAnimator {
    fun show()
    fun hide()
    fun release()
}
