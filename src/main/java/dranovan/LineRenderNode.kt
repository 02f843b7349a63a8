/*
 * A Sceneform node that, once built, renders a box of sizeX by sizeY by length centred on its own
 * origin using the given material.
 */
package dranovan

import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.ShapeFactory
import com.google.ar.sceneform.math.Vector3

class LineRenderNode(material: Material, length: Float, sizeX: Float, sizeY: Float): Node() {
    init {
        setRenderable(
            ShapeFactory.makeCube(
                Vector3(sizeX, sizeY, length), Vector3.zero(),
                material
            )
        )
    }
}
