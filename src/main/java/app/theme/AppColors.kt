package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Because this is a data class, two palettes are equal only when all nineteen entries match, and
 * copy() can replace single colors.
 */
public data class AppColors(
    public val turquoiseLight: Color,
    public val turquoiseMedium: Color,
    public val turquoiseDark: Color,
    public val raven10: Color,
    public val raven25: Color,
    public val raven50: Color,
    public val raven75: Color,
    public val raven100: Color,
    public val shadesWhite: Color,
    public val shadesIvory: Color,
    public val successSustainability10: Color,
    public val successSustainability50: Color,
    public val successSustainability100: Color,
    public val warning10: Color,
    public val warning50: Color,
    public val warning100: Color,
    public val criticalChristmas10: Color,
    public val criticalChristmas50: Color,
    public val criticalChristmas100: Color
) {
    /**
     * The page background: the white the Material scheme of bea's AppTheme takes as background.
     */
    public val background: Color
        get() = shadesWhite

    /**
     * The colour on the page background: raven100, which the Material scheme of bea's AppTheme
     * takes as onBackground.
     */
    public val foreground: Color
        get() = raven100
}
