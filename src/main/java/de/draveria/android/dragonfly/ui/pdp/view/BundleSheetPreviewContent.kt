package de.draveria.android.dragonfly.ui.pdp.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.draveria.android.dragonfly.domain.entities.product.ProductVariant
import de.draveria.android.dragonfly.domain.entities.product.lennonBedOffWhite140x200
import app.theme.CurrentAppTheme

//**************
//* PREVIEWS
//**************
internal val BundleSheetPreviewContent: @Composable () -> Unit = {
    val modifier = Modifier
        .background(CurrentAppTheme.colors.background)
    val bundleProducts = ProductVariant.lennonBedOffWhite140x200.bundleProducts!!
    val selectedProduct = ProductVariant.lennonBedOffWhite140x200.bundleProducts!!.products[1]
    val quantity = 4
    val onProductSelectedCallback = OnProductSelectedCallback
    val onQuantityChangedCallback = OnQuantityChangedCallback
    val onDismissCallback = OnDismissCallback
    showBundleProductSelectorContent(
        modifier,
        bundleProducts = bundleProducts,
        selectedProduct = selectedProduct,
        quantity = quantity,
        onProductSelected = onProductSelectedCallback,
        onQuantityChanged = onQuantityChangedCallback,
        onDismiss = onDismissCallback
    )
}
