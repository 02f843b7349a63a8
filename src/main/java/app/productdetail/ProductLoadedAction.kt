package app.productdetail

import de.draveria.domain.entities.product.Product

/**
 * Written as missing (ProductDetailViewModel and ProductReducer are its callers): the product handed in by the
 * opening screen, shown until the full product arrives.
 */
data class ProductLoadedAction(val product: Product) : ProductAction()
