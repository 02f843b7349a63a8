/*
 * Draws one tappable color swatch: a 20 dp cropped image of the variant above a 1 dp underline
 * that shows only when selected. Tapping reports the variant's id through onValueChange. The
 * caller owns the selection state and passes it back in through selected.
 */
package de.draveria.android.dragonfly.ui.pdp.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.draveria.android.dragonfly.domain.entities.product.ColorVariant
import de.draveria.bea.components.util.safeClickable
import app.theme.AppColors2 as AppColors

@Composable
fun ColorSelectorCellView(
    modifier: Modifier = Modifier,
    colorVariant: ColorVariant,
    selected: Boolean = false,
    onValueChange: (colorVariantId: String) -> Unit = {},
) {
    // IntrinsicSize.Min makes the column exactly as tall as its content, which is 20 dp image + 2
    // dp spacer + 1 dp divider = 23 dp. The click area covers the whole column, including the gap
    // and underline.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .safeClickable(onClick = { onValueChange(colorVariant.variantId) }),
        verticalArrangement = Arrangement.Top,
    ) {
        // Placeholder, error and fallback all paint the same pale green square, so a loading
        // image, a failed load and a null URL all look alike.
        AsyncImage(
            model = colorVariant.image.url,
            contentDescription = "Color Variant Image - ${colorVariant.colorName}",
            modifier = Modifier.size(20.dp),
            placeholder = ColorPainter(AppColors.paleGreen),
            error = ColorPainter(AppColors.paleGreen),
            fallback = ColorPainter(AppColors.paleGreen),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.height(2.dp))

        // The divider is always laid out at 1 dp, and unselected cells only paint it transparent.
        // Because of this, toggling selection never changes the cell's height.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(),
            thickness = 1.dp,
            color = if (selected)
                AppColors.blueGrey
            else
                Color.Transparent
        )
    }
}
