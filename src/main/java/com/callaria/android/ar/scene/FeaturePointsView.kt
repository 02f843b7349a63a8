/*
 * Draws a set of points as white 5-pixel-radius circles over its child views, using each point's x
 * and y as canvas coordinates and ignoring z. `updatePoints` replaces the stored points and
 * requests a redraw; `clear` does the same with an empty list.
 */
package com.callaria.android.ar.scene

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import de.draveria.shared.replaceAll
import com.google.ar.sceneform.math.Vector3

class FeaturePointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val points = ArrayList<Vector3>()
    private val paint = Paint()
    var lastPointCloudTimestamp = 0L

    init {
        // A `FrameLayout` skips `onDraw` by default, so without this call no circles would be
        // drawn.
        setWillNotDraw(false)
        paint.color = Color.WHITE
    }

    fun clear() {
        updatePoints(emptyList())
    }

    fun updatePoints(newPoints: List<Vector3>) {
        points.replaceAll(newPoints)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (point in points) {
            canvas.drawCircle(point.x, point.y, 5f, paint)
        }
    }
}
