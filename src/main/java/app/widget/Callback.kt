package app.widget

/**
 * Represents a callback
 */
fun interface Callback {

    /**
     * Runs the command
     */
    fun run()
}
