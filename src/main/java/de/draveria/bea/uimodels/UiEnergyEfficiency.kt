/*
 * Maps the seven energy efficiency classes, A to G, to icon drawables, so a screen can pick the
 * right image from the class alone.
 */
package de.draveria.bea.uimodels

import androidx.annotation.DrawableRes
import designsystem.R

/**
 * Each constant pairs a productCellIconRes drawable with a pdpIconRes drawable of the same letter.
 */
enum class UiEnergyEfficiency(@DrawableRes val productCellIconRes: Int, @DrawableRes val pdpIconRes: Int) {
    A(R.drawable.ic_energy_efficiency_product_cell_a, R.drawable.ic_energy_efficiency_pdp_a),
    B(R.drawable.ic_energy_efficiency_product_cell_b, R.drawable.ic_energy_efficiency_pdp_b),
    C(R.drawable.ic_energy_efficiency_product_cell_c, R.drawable.ic_energy_efficiency_pdp_c),
    D(R.drawable.ic_energy_efficiency_product_cell_d, R.drawable.ic_energy_efficiency_pdp_d),
    E(R.drawable.ic_energy_efficiency_product_cell_e, R.drawable.ic_energy_efficiency_pdp_e),
    F(R.drawable.ic_energy_efficiency_product_cell_f, R.drawable.ic_energy_efficiency_pdp_f),
    G(R.drawable.ic_energy_efficiency_product_cell_g, R.drawable.ic_energy_efficiency_pdp_g)
}
