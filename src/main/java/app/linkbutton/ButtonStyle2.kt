/*
 * Defines a closed set of three button looks, each a singleton that pairs a ButtonUiStyle with
 * fixed AppColors2 colors for the default and inactive states. Callers pick a variant and read its
 * style. The class is sealed, so no other variants can be added outside this file.
 */
package app.linkbutton

import app.theme.AppColors2
import androidx.compose.ui.graphics.Color

sealed class ButtonStyle2(
    val style: ButtonUiStyle
) {
    /**
     * Transparent backgrounds in both states plus a border, so only the content color shifts when
     * inactive.
     */
    object PrimaryStyle : ButtonStyle2(
        ButtonUiStyle(
            ButtonUiColor(
                Color.Transparent,
                AppColors2.white
            ),
            ButtonUiColor(
                Color.Transparent,
                AppColors2.mintGreen
            ),
            true
        )
    )

    /**
     * Leaves showBorder at its false default and keeps a filled background in both states.
     */
    object SecondaryStyle : ButtonStyle2(
        ButtonUiStyle(
            ButtonUiColor(
                AppColors2.blueGrey,
                AppColors2.white
            ),
            ButtonUiColor(
                AppColors2.lightGrey,
               AppColors2.mintGreen
            ),
        )
    )

    object TertiaryStyle : ButtonStyle2(
        ButtonUiStyle(
            ButtonUiColor(
                AppColors2.white,
                AppColors2.blueGrey
            ),
            ButtonUiColor(
                AppColors2.white,
                AppColors2.paleGreen
            ),
            true
        )
    )
}
