/*
 * Holds two fixed items, club first and shop second, and marks the chosen space as selected.
 * selectSpace sets both flags before rebinding, so each item picks its selected or normal icon and
 * text style.
 */
package de.draveria.android.view.cartspaceswitch

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CartSpaceItemsBinding
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.layoutInflater

class CartSpaceSwitcherView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = CartSpaceItemsBinding.inflate(layoutInflater(), this, true)

    fun selectSpace(space: AppSpace) {
        binding.firstItem.setSpaceSelected(space == AppSpace.CLUB)
        binding.secondItem.setSpaceSelected(space == AppSpace.SHOP)

        binding.firstItem.bindAppSpace(AppSpace.CLUB)
        binding.secondItem.bindAppSpace(AppSpace.SHOP)
    }

    fun setOnShopSpaceClickListener(onClick: () -> Unit) {
        // The shop item is marked as selected before the caller's onClick runs.
        binding.secondItem.setSafeClickListener {
            selectSpace(AppSpace.SHOP)
            onClick()
        }
    }
}
