package app.theme2

import app.paint.y0_2

/**
 * Computed once, when this file's top-level properties are first initialized.
 */
val color: Long = y0_2.d(0xFFE1E1E1)
