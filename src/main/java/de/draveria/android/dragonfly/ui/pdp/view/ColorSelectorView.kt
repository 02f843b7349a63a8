/*
 * Lays out every color swatch in a wrapping row, with the selected color's name underneath. A cell
 * is marked selected by comparing its variant id with selectedProductVariantId. Every cell
 * forwards taps to the same onValueChange, so the caller must update both the selected id and the
 * label text.
 */
package de.draveria.android.dragonfly.ui.pdp.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.draveria.android.dragonfly.domain.entities.product.ColorVariant
import de.draveria.bea.components.StyledText
import app.theme.CurrentAppTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColorSelectorView(
    modifier: Modifier = Modifier,
    selectedProductColorText: String,
    selectedProductVariantId: String,
    colorVariants: List<ColorVariant>,
    onValueChange: (colorVariantId: String) -> Unit = {},
) {
    Column(modifier = modifier) {
        FlowRow (
            horizontalArrangement = Arrangement.spacedBy(space = 19.dp),
            verticalArrangement = Arrangement.spacedBy(space = 12.dp)
        ) {
            // Selection is plain string equality. If no id matches, no cell is underlined, and if
            // ids repeat, every matching cell is underlined.
            colorVariants.forEach { colorVariant ->
                ColorSelectorCellView(
                    colorVariant = colorVariant,
                    selected = colorVariant.variantId == selectedProductVariantId,
                    onValueChange = onValueChange
                )
            }
        }

        // The label comes in as its own parameter and is not derived from colorVariants, so it can
        // disagree with the underlined cell.
        StyledText(
            text = selectedProductColorText,
            style = CurrentAppTheme.typography.display02Mobile,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}
