package app.ui.inputmode

/**
 * Specifies the input modes that the device could be operated in.
 */
@JvmInline
value class InputMode(private val value: Int) {
    companion object {
        /** Primary mode of interaction is via touch screen */
        val Touch: InputMode = InputMode(1)

        /** Primary mode of interaction is via keyboard */
        val Keyboard: InputMode = InputMode(2)
    }

    override fun toString(): String {
        // The constructor accepts any Int, so unknown raw values print as Error instead of
        // throwing.
        return when (value) {
            1 -> "Touch"
            2 -> "Keyboard"
            else -> "Error"
        }
    }
}
