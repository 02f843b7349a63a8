/*
 * Holds a fixed palette of thirty-two colors, each made once by passing an ARGB value as a Long to
 * ColorFactory.fromArgb and keeping the Long it returns. All conversions run when the object
 * initializes, so the first getter call pays for all thirty-two. Four getters expose selected
 * entries.
 */
package app.ui.theme

import app.ui.graphics.ColorFactory

object ThemeColors {
    /**
     * The literals need the L suffix because every value here is above Int.MAX_VALUE; none goes
     * past 4294967295, the top of the unsigned 32-bit range.
     */
    private val color1: Long = ColorFactory.fromArgb(4293850355L)
    private val color2: Long = ColorFactory.fromArgb(4291813853L)
    private val color3: Long = ColorFactory.fromArgb(4289645765L)
    private val color4: Long = ColorFactory.fromArgb(4286557859L)
    private val color5: Long = ColorFactory.fromArgb(4284455564L)
    private val color6: Long = ColorFactory.fromArgb(4283005810L)
    private val color7: Long = ColorFactory.fromArgb(4294572537L)
    private val color8: Long = ColorFactory.fromArgb(4293651435L)
    private val color9: Long = ColorFactory.fromArgb(4292269782L)
    private val color10: Long = ColorFactory.fromArgb(4290888129L)
    private val color11: Long = ColorFactory.fromArgb(4288190616L)
    private val color12: Long = ColorFactory.fromArgb(4286874756L)
    private val color13: Long = ColorFactory.fromArgb(4285558896L)
    private val color14: Long = ColorFactory.fromArgb(4284177243L)
    private val color15: Long = ColorFactory.fromArgb(4282861383L)
    private val color16: Long = ColorFactory.fromArgb(4281479730L)
    private val color17: Long = ColorFactory.fromArgb(4294967295L)
    private val color18: Long = ColorFactory.fromArgb(4294572278L)
    private val color19: Long = ColorFactory.fromArgb(4294111725L)
    private val color20: Long = ColorFactory.fromArgb(4293784301L)
    private val color21: Long = ColorFactory.fromArgb(4288724388L)
    private val color22: Long = ColorFactory.fromArgb(4282547018L)
    private val color23: Long = ColorFactory.fromArgb(4282082625L)
    private val color24: Long = ColorFactory.fromArgb(4294702826L)
    private val color25: Long = ColorFactory.fromArgb(4293775254L)
    private val color26: Long = ColorFactory.fromArgb(4292649263L)
    private val color27: Long = ColorFactory.fromArgb(4289429031L)
    private val color28: Long = ColorFactory.fromArgb(4284900441L)
    private val color29: Long = ColorFactory.fromArgb(4294371819L)
    private val color30: Long = ColorFactory.fromArgb(4291661976L)
    private val color31: Long = ColorFactory.fromArgb(4288422450L)
    private val color32: Long = ColorFactory.fromArgb(4286257433L)

    /**
     * Getters return the stored result, so no conversion happens per call.
     */
    fun getColor19(): Long {
        return color19
    }

    fun getColor28(): Long {
        return color28
    }

    fun getColor5(): Long {
        return color5
    }

    fun getColor17(): Long {
        return color17
    }
}
