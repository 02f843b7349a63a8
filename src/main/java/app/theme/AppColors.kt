package app.theme

import androidx.compose.ui.graphics.Color as w0_2

/**
 * Because this is a data class, two palettes are equal only when all nineteen entries match, and
 * copy() can replace single colors.
 */
public data class AppColors(
    public val turquoiseLight: w0_2,
    public val turquoiseMedium: w0_2,
    public val turquoiseDark: w0_2,
    public val raven10: w0_2,
    public val raven25: w0_2,
    public val raven50: w0_2,
    public val raven75: w0_2,
    public val raven100: w0_2,
    public val shadesWhite: w0_2,
    public val shadesIvory: w0_2,
    public val successSustainability10: w0_2,
    public val successSustainability50: w0_2,
    public val successSustainability100: w0_2,
    public val warning10: w0_2,
    public val warning50: w0_2,
    public val warning100: w0_2,
    public val criticalChristmas10: w0_2,
    public val criticalChristmas50: w0_2,
    public val criticalChristmas100: w0_2
) {
    /**
     * The page background: the white the Material scheme of bea's AppTheme takes as background.
     */
    public val background: w0_2
        get() = shadesWhite

    /**
     * The colour on the page background: raven100, which the Material scheme of bea's AppTheme
     * takes as onBackground.
     */
    public val foreground: w0_2
        get() = raven100
}
