package app.color

import android.content.Context

/**
 * The screen's size in pixels, as the overlay sheets size themselves by it (written from its
 * caller, OverlayFragment).
 */
object ScreenMetrics {
    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
