package app.ui.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.findNearestAncestor

/**
 * Notifies this node and then each enclosing node of the same type, so every ancestor receives the
 * same bounds in turn.
 */
internal class FocusedBoundsNode(
    private var onPositioned: (LayoutCoordinates?) -> Unit
) :
    TraversableNode,
    Modifier.Node() {

    // Shared key so that nodes of this type can find each other up the tree
    companion object TraverseKey

    override val traverseKey: Any = TraverseKey

    fun onFocusBoundsChanged(focusedBounds: LayoutCoordinates?) {
        onPositioned.invoke(focusedBounds)
        findNearestAncestor()?.onFocusBoundsChanged(focusedBounds)
    }
}
