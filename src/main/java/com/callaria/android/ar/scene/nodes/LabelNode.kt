/*
 * Scene node that shows a text string on a flat view-based renderable of fixed width; the view
 * loads asynchronously, and the text is applied once loading has finished.
 */
package com.callaria.android.ar.scene.nodes

import android.content.Context
import android.view.View
import android.widget.TextView
import app.nav.ColorIds
import app.nav.StringIds
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.rendering.FixedWidthViewSizer

class LabelNode(context: Context, labelSize: Float, text: String?) : Node() {

    private var textView: TextView? = null

    init {
        val labelRenderable = ViewRenderable.builder()
            .setView(context, StringIds.dimensionLabel)
            .build()

        // This runs after the renderable finishes building; until then the node has no renderable
        // and textView stays null.
        labelRenderable.thenAccept { viewRenderable: ViewRenderable ->
            textView = viewRenderable.view?.findViewById<View>(ColorIds.labelText) as? TextView
            viewRenderable.setSizer(FixedWidthViewSizer(labelSize))
            setRenderable(viewRenderable)
            setLabelText(text)
        }
    }

    /**
     * Null text is ignored, and calls made before loading finishes have no effect because textView
     * is still null.
     */
    fun setLabelText(text: String?) {
        if (text != null) {
            textView?.text = text
        }
    }
}
