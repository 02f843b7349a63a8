/*
 * Wraps a connection and dispatcher into a Compose NestedScrollNode, exposed as a DelegatableNode.
 */
package nestedscroll

import node.DelegatableNode
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollNode

fun create(connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher): DelegatableNode {
    return NestedScrollNode(connection, dispatcher)
}
