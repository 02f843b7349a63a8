/*
 * Shows a modal bottom sheet where the user picks one product from a bundle and a quantity, then
 * confirms. BundleProductSelectorSheet keeps a draft product and quantity in local Compose state,
 * seeded from the current selection. It passes that draft to BundleProductSelectorContent, which
 * stacks a scrollable list of BundleProductRow entries, a QuantitySelector and a confirm button.
 * Row taps and quantity buttons only change the draft; the caller receives a result only on
 * confirm, through onCtaClicked followed by onShowSheetChanged(false). Dismissing without
 * confirming reports only onShowSheetChanged(false), so the draft is dropped.
 */
package de.draveria.android.dragonfly.ui.pdp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation3.Strings
import app.theme.CurrentAppTheme
import de.draveria.android.dragonfly.domain.entities.product.BundleProduct
import de.draveria.android.dragonfly.domain.entities.product.BundleProductsData
import de.draveria.android.dragonfly.domain.entities.product.SelectedBundleProduct
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.util.safeClickable

/**
 * The caller owns visibility through showSheet; this composable never flips it itself but reports
 * the wish to close through onShowSheetChanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BundleProductSelectorSheet(
    modifier: Modifier = Modifier,
    bundleProductsData: BundleProductsData,
    selectedBundleProduct: SelectedBundleProduct?,
    showSheet: Boolean,
    onShowSheetChanged: (Boolean) -> Unit,
    onCtaClicked: (SelectedBundleProduct?) -> Unit
) {
    // rememberCoroutineScope keeps one scope across recompositions, tied to this composable's
    // lifetime; it goes with sheetState to dismissBottomSheet on both exit paths.
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded makes the sheet open to its full height instead of stopping at a
    // half-expanded state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    SelectorModalBottomSheet(
        sheetState = sheetState,
        visible = showSheet,
        onDismissRequest = {
            dismissBottomSheet(scope, sheetState) {
                onShowSheetChanged(false)
            }
        },
        content = {
            var product by remember {
                // The draft is remembered without keys, so it is seeded from selectedBundleProduct
                // only when this content enters composition; a new selectedBundleProduct while it
                // stays composed does not reset it.
                mutableStateOf(selectedBundleProduct?.bundleProduct)
            }
            var quantity by remember {
                // With no current selection the draft starts as product null and quantity 1.
                mutableIntStateOf(selectedBundleProduct?.quantity ?: 1)
            }
            BundleProductSelectorContent(
                bundleProductsData = bundleProductsData,
                product = product,
                quantity = quantity,
                onProductSelected = { product = it },
                onQuantityChanged = { quantity = it }
            ) {
                dismissBottomSheet(scope, sheetState) {
                    // With no product picked, selected is null whatever the quantity; product X
                    // with quantity 3 gives SelectedBundleProduct(X, 3).
                    val selected = product?.let { SelectedBundleProduct(it, quantity) }
                    onCtaClicked(selected)
                    // The result is delivered before the close request, so the caller sees the new
                    // selection before showSheet turns false.
                    onShowSheetChanged(false)
                }
            }
        },
        modifier = modifier
    )
}

@Composable
private fun BundleProductSelectorContent(
    modifier: Modifier = Modifier,
    bundleProductsData: BundleProductsData,
    product: BundleProduct?,
    quantity: Int,
    onProductSelected: (BundleProduct) -> Unit,
    onQuantityChanged: (Int) -> Unit,
    onCtaClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        // weight(1f, fill = false) lets the list shrink to its content but caps it at the height
        // left over, so the quantity selector and button stay visible under a long list.
        LazyColumn(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(bottom = 20.dp)
        ) {
            // Rows match the draft by variantId rather than by object identity, so a draft seeded
            // from a separate SelectedBundleProduct instance still highlights its row.
            items(bundleProductsData.products) {
                BundleProductRow(
                    variantId = product?.variantId,
                    product = it,
                    onClick = { onProductSelected(it) }
                )
            }
        }
        QuantitySelector(
            quantity = quantity,
            onQuantityChanged = onQuantityChanged,
            modifier = Modifier.padding(bottom = 20.dp)
        )
        PrimaryBigButton(
            text = stringResource(Strings.confirmSelection),
            onClick = onCtaClicked,
            modifier = Modifier.padding(
                start = 20.dp,
                end = 20.dp,
                bottom = 20.dp
            )
        )
    }
}

@Composable
private fun BundleProductRow(
    modifier: Modifier = Modifier,
    variantId: String?,
    product: BundleProduct,
    onClick: () -> Unit
) {
    // Only the row whose variantId equals the draft's gets the raven10 background; all others use
    // the plain background.
    val backgroundColor = if (product.variantId == variantId) {
        CurrentAppTheme.colors.raven10
    } else {
        CurrentAppTheme.colors.background
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .heightIn(min = 66.dp)
            .background(backgroundColor)
            .safeClickable(
                enabled = product.hasStock,
                onClick = onClick
            )
            .alpha(if (product.hasStock) 1f else 0.4f)
            .padding(vertical = 8.dp)
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 20.dp)
        ) {
            StyledText(
                text = product.size,
                style = CurrentAppTheme.typography.display02Mobile,
                maxLines = 2
            )
            // The out-of-stock caption sits under the size label, inside the same weighted column.
            if (!product.hasStock) {
                StyledText(
                    text = stringResource(Strings.outOfStock),
                    style = CurrentAppTheme.typography.caption01Light
                )
            }
        }
        Column(
            horizontalAlignment = Alignment.End,
            modifier = Modifier
                .padding(end = 20.dp)
        ) {
            // The original price is shown only when present, struck through at 12sp above the
            // current price, so a discount reads as old over new.
            product.originalPrice?.let {
                StyledText(
                    text = it.formattedValue,
                    color = Color(android.graphics.Color.parseColor(it.color)),
                    style = CurrentAppTheme.typography.display02Mobile.copy(
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.LineThrough,
                        lineHeight = 18.sp
                    )
                )
            }
            StyledText(
                text = product.price.formattedValue,
                color = Color(android.graphics.Color.parseColor(product.price.color)),
                style = CurrentAppTheme.typography.display02Mobile
            )
        }
    }
}

@Composable
private fun QuantitySelector(
    modifier: Modifier = Modifier,
    quantity: Int,
    onQuantityChanged: (Int) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier.fillMaxWidth()
    ) {
        // Decrement is disabled at 1, so this control never sends a value below 1: from 2 a tap
        // sends 1 and the button then disables.
        IconButton(
            onClick = {
                onQuantityChanged(quantity - 1)
            },
            enabled = quantity > 1,
            modifier = Modifier
                .padding(end = 4.dp)
                .size(48.dp)
                .clip(CircleShape)
                .background(CurrentAppTheme.colors.raven10),
            content = MinusIconContent
        )
        // The count is at least 50dp wide and may grow into the space between the buttons, but
        // without fill it does not stretch beyond its text.
        StyledText(
            text = quantity.toString(),
            style = CurrentAppTheme.typography.headline05,
            modifier = Modifier
                .widthIn(min = 50.dp)
                .weight(1f, fill = false),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        // Increment has no enabled condition, so each tap sends quantity + 1 to onQuantityChanged.
        IconButton(
            onClick = {
                onQuantityChanged(quantity + 1)
            },
            modifier = Modifier
                .padding(start = 4.dp)
                .size(48.dp)
                .clip(CircleShape)
                .background(CurrentAppTheme.colors.raven10),
            content = PlusIconContent
        )
    }
}
