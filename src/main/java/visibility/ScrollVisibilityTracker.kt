package visibility

/**
 * Calls [onHide] when scrolling turns downwards and [onShow] when it turns upwards.
 */
class ScrollVisibilityTracker(private val onShow: () -> Unit, private val onHide: () -> Unit) {

    private var visible: Boolean = false

    fun onScrolled(y: Int, prevY: Int) {
        val delta = y - prevY

        val isScrollDown = delta > 0

        if (delta == 0) {
            return
        }

        // Fires only when the direction changes; because visible starts false, a first upward
        // scroll calls nothing.
        if (visible != isScrollDown) {
            if (isScrollDown) {
                onHide()
            } else {
                onShow()
            }

            visible = isScrollDown
        }
    }
}
