/*
 * Groups an energy label with an optional chart image and an optional product data sheet.
 */
package app.catalog

import com.callaria.android.domain.entity.EnergyEfficiencyLabel

data class EnergyEfficiency2(
        val label: EnergyEfficiencyLabel,
        val chart: Image2?,
        val productDataSheet: ProductDataSheet?
) {

    /**
     * The printed name is EnergyEfficiency, without the trailing 2.
     */
    override fun toString(): String =
        "EnergyEfficiency(label=$label, chart=$chart, productDataSheet=$productDataSheet)"
}
