/*
 * Sealed set of title drawable resources; its single case supplies the default title logo.
 */
package ui.appbar

import androidx.annotation.DrawableRes
import design.R

sealed class TitleImage(
    @DrawableRes val res: Int
) {
    object DefaultTitleImage : TitleImage(R.drawable.ic_title_logo)
}
