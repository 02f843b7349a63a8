package app.linkbutton

import graphics.ColorValue

/**
 * Two instances with equal contentColor compare equal, as data classes.
 */
data class LinkButtonUiColor(val contentColor: ColorValue)
