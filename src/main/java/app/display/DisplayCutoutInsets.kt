package app.display

import android.os.Build
import android.view.DisplayCutout
import androidx.annotation.RequiresApi

/**
 * Returns the safe-inset distances, in pixels, on each side of a DisplayCutout. Each method
 * requires API 28, so callers must check the SDK level before calling it.
 */
object DisplayCutoutInsets {

    @RequiresApi(Build.VERSION_CODES.P)
    fun topInset(cutout: DisplayCutout): Int = cutout.safeInsetTop

    @RequiresApi(Build.VERSION_CODES.P)
    fun bottomInset(cutout: DisplayCutout): Int = cutout.safeInsetBottom

    @RequiresApi(Build.VERSION_CODES.P)
    fun leftInset(cutout: DisplayCutout): Int = cutout.safeInsetLeft

    @RequiresApi(Build.VERSION_CODES.P)
    fun rightInset(cutout: DisplayCutout): Int = cutout.safeInsetRight

}
