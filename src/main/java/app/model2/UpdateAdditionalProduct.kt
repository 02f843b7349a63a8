/*
 * A PdpAction carrying a list of AdditionalProduct values, which may be empty.
 */
package app.model2

import product.slider.AdditionalProduct

data class UpdateAdditionalProduct(
    val products: List<AdditionalProduct>
): PdpAction()
