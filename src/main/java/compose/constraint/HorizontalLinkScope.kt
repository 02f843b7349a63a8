package compose.constraint

import unit.Dp

/**
 * Scope used to link a layout to an [androidx.constraintlayout.compose.c_2.b_2] anchor.
 */
interface HorizontalLinkScope {
    /**
     * Links the layout to [anchor].
     *
     * @param anchor Layout anchor to link
     * @param margin Margin between the links
     */
    fun linkTo(
        anchor: androidx.constraintlayout.compose.c_2.b_2,
        margin: Dp = Dp(0f),
        goneMargin: Dp = Dp(0f)
    )
}
