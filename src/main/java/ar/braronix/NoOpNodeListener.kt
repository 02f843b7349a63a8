/*
 * Implements Sceneform's SelectionVisualizer with empty methods, so applying or removing a node's
 * selection visual changes nothing.
 */
package ar.braronix

import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.SelectionVisualizer

object NoOpNodeListener : SelectionVisualizer {
    override fun applySelectionVisual(node: BaseTransformableNode) {}
    override fun removeSelectionVisual(node: BaseTransformableNode) {}
}
