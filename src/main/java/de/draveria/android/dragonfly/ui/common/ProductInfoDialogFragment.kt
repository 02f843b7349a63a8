/*
 * Shows a product info sheet: it reads productInfoDialogData from the navigation arguments and
 * copies its title, text, images and source into a new ProductInfoDialogData for
 * ProductInfoDialogScreen. It also passes the inherited isTablet value and a close callback that
 * calls dismiss().
 */
package de.draveria.android.dragonfly.ui.common

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData
import productinfo.ProductInfoDialogFragmentArgs

@AndroidEntryPoint
class ProductInfoDialogFragment : HiltProductInfoBottomSheetFragment() {

    private val args by navArgs<ProductInfoDialogFragmentArgs>()
    /**
     * Resolved once, on first use inside Content, then reused on every recomposition.
     */
    private val content by lazy { args.productInfoDialogData }

    @Composable
    override fun Content() {
        ProductInfoDialogScreen(
            content = ProductInfoDialogData(
                title = content.title,
                text = content.text,
                images = content.images,
                source = content.source,
            ),
            isTablet = isTablet.get(),
            onCloseClick = { dismiss() }
        )
    }
}
