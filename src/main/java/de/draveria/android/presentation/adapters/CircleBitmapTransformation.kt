/*
 * Glide transformation that turns an image into a circle. It cuts the centered square out of the
 * input and paints it through a clamped BitmapShader as an anti-aliased circle onto an ARGB_8888
 * bitmap from the pool. The requested output size is ignored, so the result's side equals the
 * input's shorter side.
 */
package de.draveria.android.presentation.adapters

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class CircleBitmapTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        return cropCircle(pool, toTransform)
    }

    /** Crops the centered square of [bitmap] and draws it as a circle into a pooled bitmap. */
    private fun cropCircle(pool: BitmapPool, bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val min = Math.min(bitmap.width, bitmap.height)
        // The offsets center the crop on the longer axis. For example, a 300x200 input gives min
        // 200 and a crop starting at (50, 0).
        val bitmapCrop = Bitmap.createBitmap(bitmap, (bitmap.width - min) / 2, (bitmap.height - min) / 2, min, min)
        val result = pool.get(min, min, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(bitmapCrop, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true

        // The center and radius are both min/2, so the circle touches all four edges of the
        // square.
        canvas.drawCircle(min / 2f, min / 2f, min / 2f, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
}
