package app.compose.drag

import androidx.compose.ui.node.DelegatableNode

/**
 * [DragEventListener] node which is also a part of the compose [androidx.compose.ui.Modifier] chain
 */
interface DragEventNode : DelegatableNode, DragEventListener
