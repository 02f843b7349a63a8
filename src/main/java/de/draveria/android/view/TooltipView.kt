/*
 * Draws a white bubble with a soft shadow and an upward-pointing triangle centred on its top edge,
 * behind the children the frame holds. onDraw traces one closed path around the body and the
 * triangle. setPadding adds the triangle height to the top padding so the content sits below the
 * tip.
 */
package de.draveria.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import res.R

class TooltipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val path = Path()
    private val margin = 5.0f
    private val padding = 5.0f
    private val shadowColor by lazy {
        context.getColor(R.color.shadow)
    }
    private val backgroundColor by lazy {
        context.getColor(R.color.white)
    }
    private val triangleWidth by lazy {
        context.resources.getDimensionPixelSize(R.dimen.triangleWidth)
    }
    /**
     * The height is two thirds of the width, so a triangleWidth of 30 px gives 20 px.
     */
    private val triangleHeight by lazy {
        triangleWidth / 1.5f
    }

    init {
        // FrameLayout skips onDraw by default; this enables it.
        setWillNotDraw(false)
        paint.isAntiAlias = true
        paint.color = backgroundColor
        paint.style = Paint.Style.FILL
        paint.setShadowLayer(5.0f, 0.0f, 0.0f, shadowColor)
        // The shadow layer on a filled path is drawn only with software rendering, hence the
        // software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path.reset()
        // Starts at the bottom-left corner, inset by margin so the shape and its 5 px shadow stay
        // inside the view bounds.
        path.moveTo(margin, height - margin)

        // left side
        path.lineTo(margin, triangleHeight + margin)
        // The body's top edge sits at triangleHeight + margin, and the triangle base is centred on
        // width / 2. For a 200 px wide view with a 30 px triangle, the base runs from 85 to 115
        // and the tip is at (100, 5).
        path.lineTo(width / 2.0f - triangleWidth / 2.0f, triangleHeight + margin)

        // tip
        path.lineTo(width / 2.0f, margin)

        // right side
        path.lineTo(width / 2.0f + triangleWidth / 2.0f, triangleHeight + margin)
        path.lineTo(width - margin, triangleHeight + margin)
        path.lineTo(width - margin, height - margin)
        path.lineTo(margin, height - margin)

        path.close()

        canvas.drawPath(path, paint)
    }


    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Every padding call gets triangleHeight added to the top, truncated to an int, so a top
        // of 8 with a height of 20 becomes 28.
        super.setPadding(left, top + triangleHeight.toInt(), right, bottom)
    }
}
