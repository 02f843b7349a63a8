/*
 * Models a size picker entry as either a fixed placeholder string or a size taken from an
 * AdditionalProduct.
 */
package product.slider

sealed class SizeSelection {
    abstract val quantity: Int
    abstract val label: String
    abstract val value: String
    abstract val available: Boolean

    /**
     * None always reports quantity 0 and available true, using one string as both label and value.
     */
    data class None(
        private val selectionValue: String
    ) : SizeSelection() {
        override val quantity: Int = 0
        override val label: String = selectionValue
        override val value: String = selectionValue
        override val available: Boolean = true
    }

    data class ProductSize(
        private val prefix: String,
        val product: AdditionalProduct
    ) : SizeSelection() {
        override val quantity: Int = product.quantity
        override val label: String = "$prefix ${product.size}"
        override val value: String = product.size
        /**
         * A quantity of 0 makes the size unavailable even when isSoldOut is false.
         */
        override val available: Boolean = !product.isSoldOut && product.quantity > 0
    }
}
