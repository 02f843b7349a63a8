package app.compose.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.traverseDescendants

/**
 * Calls [block] on this node and, if it continues the traversal, on all its descendants
 */
fun <T : TraversableNode> T.traverseSelfAndDescendants(block: (T) -> TraverseDescendantsAction) {
    if (block(this) == TraverseDescendantsAction.ContinueTraversal) {
        traverseDescendants(block)
    }
}

/**
 * send entered and moved events to listener
 */
fun DragEventListener.dispatchDragEvent(event: DragEvent) = sendDragEvent(event)

/**
 * check whether current listener is in hit test area of the event or not
 */
fun DragEventNode.isPointerInBounds(position: Offset) = hitTestBounds(position)

/**
 * Whether [position] lies inside the bounds of this node in root coordinates
 *
 * @param position [Offset] to test
 */
private fun DragEventNode.hitTestBounds(position: Offset): Boolean =
    node.isAttached && requireLayoutNode().coordinates.run {
        isAttached && size.let { size ->
            val (nodeX, nodeY) = positionInRoot()
            nodeX <= position.x
                    && position.x <= nodeX + size.width
                    && nodeY <= position.y
                    && position.y <= nodeY + size.height
        }
    }

private fun DragEventListener.sendDragEvent(event: DragEvent) {
    onDragEntered(event)
    onDragMoved(event)
}
