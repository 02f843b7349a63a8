/*
 * Shows a modal bottom sheet that lists a product's sizes, one row per size with its price, and
 * reports the size the user picks. The public composable remembers the sheet state and a coroutine
 * scope. It passes both to dismissBottomSheet, together with a close callback, whenever the sheet
 * is dismissed or a row is tapped. The content builds a lazy list from the variant's sizeVariants.
 * Each row highlights the size whose id matches the product variant's own variantId, dims sizes
 * without stock, and shows a struck-through original price when one exists.
 */
package de.draveria.android.dragonfly.ui.pdp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.draveria.android.dragonfly.domain.entities.product.ProductVariant
import de.draveria.android.dragonfly.domain.entities.product.SizeVariant
import de.draveria.bea.components.PrimaryText
import androidx.compose.foundation.clickable
import app.navigation3.Strings
import app.theme.CurrentAppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SizeVariantSelectorSheet(
    modifier: Modifier = Modifier,
    productVariant: ProductVariant,
    visible: Boolean,
    onShowSheetChanged: (Boolean) -> Unit,
    onItemClicked: (String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded = true opens the sheet straight at full height, with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // Visibility belongs to the caller: the sheet only learns it through visible and reports
    // closing through onShowSheetChanged(false).
    SelectorModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        visible = visible,
        onDismissRequest = {
            dismissBottomSheet(
                scope = coroutineScope,
                sheetState = sheetState,
            ) { onShowSheetChanged(false) }
        }
    ) {
        SizeVariantSelectorContent(
            variant = productVariant,
            onItemClicked = {
                // Hide the sheet first, then report the chosen size
                dismissBottomSheet(
                    scope = coroutineScope,
                    sheetState = sheetState,
                ) {
                    onShowSheetChanged(false)
                    // The caller gets the variantId string, not the SizeVariant, and only after
                    // the visibility flag has been cleared.
                    onItemClicked(it.variantId)
                }
            }
        )
    }
}

@Composable
private fun SizeVariantSelectorContent(
    modifier: Modifier = Modifier,
    variant: ProductVariant,
    onItemClicked: (SizeVariant) -> Unit
) {
    LazyColumn(
        modifier = modifier.padding(bottom = 20.dp)
    ) {
        // One row is built per size entry, so an empty list leaves only the 20dp bottom padding.
        items(variant.sizeVariants) { sizeVariant ->
            SizeVariantRow(
                selectedVariantId = variant.variantId,
                sizeVariant = sizeVariant,
                onClick = { onItemClicked(sizeVariant) }
            )
        }
    }
}

@Composable
private fun SizeVariantRow(
    modifier: Modifier = Modifier,
    selectedVariantId: String,
    sizeVariant: SizeVariant,
    onClick: () -> Unit
) {
    // A row is highlighted when its variantId equals the id of the variant the page currently
    // holds; for example, if both are the same id, that row gets raven10.
    val backgroundColor = if (sizeVariant.variantId == selectedVariantId) {
        CurrentAppTheme.colors.raven10
    } else {
        CurrentAppTheme.colors.background
    }
    // Background comes before alpha in the chain, so a highlighted out-of-stock row keeps a
    // full-strength background while its text is dimmed; such rows stay clickable.
    Row(
        modifier = modifier
            .heightIn(min = 66.dp)
            .background(backgroundColor)
            .clickable { onClick() }
            // Sizes without stock are shown dimmed
            .alpha(if (sizeVariant.hasStock) 1f else 0.4f)
            .padding(
                vertical = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the size column take all remaining width, which pushes the price column
        // to the end edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PrimaryText(
                text = sizeVariant.size,
                textStyle = CurrentAppTheme.typography.display02Mobile,
                centered = true,
                maxLines = 2
            )

            // The caption under the size appears only when hasStock is false.
            if (!sizeVariant.hasStock) {
                PrimaryText(
                    text = stringResource(Strings.outOfStock),
                    textStyle = CurrentAppTheme.typography.caption01Light,
                    centered = true
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(end = 20.dp),
            horizontalAlignment = Alignment.End
        ) {
            // Copying the property into a local val lets the null check smart-cast it.
            val originalPrice = sizeVariant.originalPrice
            if (originalPrice != null) {
                // Each price brings its own colour as a string, which Android's Color.parseColor
                // turns into an ARGB int for Compose's Color.
                PrimaryText(
                    text = originalPrice.formattedValue,
                    textStyle = CurrentAppTheme.typography.display02Mobile.copy(
                        textDecoration = TextDecoration.LineThrough,
                        fontSize = 12.sp,
                        lineHeight = 18.sp
                    ),
                    color = Color(android.graphics.Color.parseColor(originalPrice.color))
                )
            }
            // The current price is always shown, placed below the original price when that exists.
            PrimaryText(
                text = sizeVariant.price.formattedValue,
                textStyle = CurrentAppTheme.typography.display02Mobile,
                color = Color(android.graphics.Color.parseColor(sizeVariant.price.color))
            )
        }
    }
}
