/*
 * Writes the display's full size in pixels, including areas taken by system decorations, into a
 * Point that the caller supplies and reads afterwards.
 */
package app.display

import android.annotation.SuppressLint
import android.graphics.Point
import android.os.Build
import android.view.Display
import androidx.annotation.RequiresApi

object DisplaySizeHelper {

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressLint("NewApi")
    fun fillRealSize(display: Display, point: Point) {
        display.getRealSize(point)
    }

}
