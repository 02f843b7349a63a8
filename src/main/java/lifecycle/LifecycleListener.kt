package lifecycle

/**
 * A row that follows its screen's lifecycle (the campaigns overview's recently viewed slider reports its
 * impression on resume and resets it on stop).
 */
interface LifecycleListener {
    fun onStop()

    fun onPause()

    fun onResume()
}
