/*
 * Declares how to report a Coil PixelOpacity for a given Canvas.
 */
package bitmap.transform

import android.graphics.Canvas
import coil.transform.PixelOpacity

interface CanvasOpacityProvider {
    fun getPixelOpacity(canvas: Canvas): PixelOpacity
}
