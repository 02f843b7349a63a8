package compose.constraint

import unit.Dp

/**
 * Scope used to link a layout to an [androidx.constraintlayout.compose.c_2.c_3] anchor.
 */
interface VerticalLinkScope {
    /**
     * Links the layout to [anchor].
     *
     * @param anchor Layout anchor to link
     * @param margin Margin between the links
     */
    fun linkTo(
        anchor: androidx.constraintlayout.compose.c_2.c_3,
        margin: Dp = Dp(0f),
        goneMargin: Dp = Dp(0f)
    )
}
