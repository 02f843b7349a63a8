/*
 * Holds the fixed test-tag strings for the product cell, readable only through getters, with the
 * energy label icon and data sheet button tags grouped in a nested object.
 */
package de.draveria.bea.components.cell

object ProductCellTestTags {
    /**
     * Every other tag is this root followed by a dot and a part name, for example
     * ProductCellNewCI.Title.
     */
    private const val rootTag = "ProductCellNewCI"
    private const val titleTag = "ProductCellNewCI.Title"
    private const val brandTag = "ProductCellNewCI.Brand"
    private const val wishlistIconTag = "ProductCellNewCI.WishlistIcon"

    fun getRootTag(): String {
        return rootTag
    }

    fun getTitleTag(): String {
        return titleTag
    }

    fun getBrandTag(): String {
        return brandTag
    }

    fun getWishlistIconTag(): String {
        return wishlistIconTag
    }

    object ProductCellMoreTestTags {
        private const val energyLabelIconTag = "ProductCellNewCI.EnergyLabelIcon"
        private const val productDataSheetButtonTag = "ProductCellNewCI.ProductDataSheetButton"

        fun getEnergyLabelIconTag(): String {
            return energyLabelIconTag
        }

        fun getProductDataSheetButtonTag(): String {
            return productDataSheetButtonTag
        }
    }
}
