package app.compose.drag

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

/**
 * DragShadowBuilder that paints the drag shadow with a compose [DrawScope].
 *
 * @param packedSize size of the shadow
 * @param drawBlock drawer of [DrawScope] for the shadow
 */
internal class ComposeDragShadowBuilder(
    private val density: Density,
    private val packedSize: Size,
    private val drawBlock: DrawScope.() -> Unit,
) : View.DragShadowBuilder() {

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) = with(density) {
        val width = packedSize.width.toDp().roundToPx()
        val height = packedSize.height.toDp().roundToPx()

        outShadowSize.set(width, height)
        // Set the touch point's position to be in the middle of the drag shadow
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        val drawScope = CanvasDrawScope()
        drawScope.draw(
            density = density,
            layoutDirection = LayoutDirection.Ltr,
            canvas = ComposeCanvas(canvas),
            size = packedSize,
            block = drawBlock,
        )
    }
}
