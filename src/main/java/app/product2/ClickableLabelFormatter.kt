package app.product2

/**
 * Formatter for adding a clickable label to product tags
 */
interface ClickableLabelFormatter {
    /**
     * @param clickableLabel label, e.g. "FOO"
     * @param onClickCallback what should happen when clicking [clickableLabel]
     * @return clickable label
     */
    fun formatClickableLabel(clickableLabel: String, onClickCallback: () -> Unit): CharSequence
}
