package app.lifecycle

/**
 * A list row that follows its own life in the list: attached, visible or shown, hidden, recycled
 * (the Shop home's product slider sends its impression when visible, the single look promotion
 * starts its hotspot delay when shown). Written from its implementers: the tree lacks it.
 */
interface LifecycleListener {
    fun onAttached() {}

    fun onVisible() {}

    fun onShown() {}

    fun onHidden() {}

    fun onRecycled() {}
}
