/*
 * Declares a suspending, size-aware bitmap transform identified by a string cache key.
 */
package bitmap.transform

import android.graphics.Bitmap
import coil.size.Size

interface BitmapTransformation {
    val cacheKey: String
    suspend fun transform(input: Bitmap, size: Size): Bitmap
}
