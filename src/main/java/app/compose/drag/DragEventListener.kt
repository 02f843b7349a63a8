package app.compose.drag

/**
 * Drag events which can be sent to modifiers
 */
interface DragEventListener {
    /**
     * Called when the dragging has started
     */
    fun onDragStarted(event: DragEvent) = Unit

    /**
     * Called when the location of the dragging has changed
     */
    fun onDragMoved(event: DragEvent) = Unit

    /**
     * The view is no-longer under the dragging location
     */
    fun onDragExited(event: DragEvent) = Unit

    /**
     * The view is now under the dragging location
     */
    fun onDragEntered(event: DragEvent) = Unit

    /**
     * Called when the user has released a dragging; returns whether the drop was handled
     */
    fun onDragDropped(event: DragEvent): Boolean

    /**
     * Called when the dragging has ended
     */
    fun onDragEnded(event: DragEvent) = Unit
}
