package app.util

import android.graphics.Color
import app.paint.y0_2

/**
 * Color.parseColor throws IllegalArgumentException for an unrecognised colour string. There is no
 * fallback here.
 */
fun parseHexColor(color: String) = y0_2.b(Color.parseColor(color))
