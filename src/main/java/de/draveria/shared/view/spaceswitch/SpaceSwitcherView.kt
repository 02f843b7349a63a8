/*
 * Shows the two-entry space switcher: the first entry always renders the club space and the second
 * always renders the shop space. An entry is marked selected only when its space equals
 * selectedSpace, and both entries receive the same two callbacks.
 */
package de.draveria.shared.view.spaceswitch

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SpaceSwitcherItemBinding
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.layoutInflater

class SpaceSwitcherView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: SpaceSwitcherItemBinding
        = SpaceSwitcherItemBinding.inflate(layoutInflater, this, true)

    fun render(
        selectedSpace: AppSpace,
        onSpaceChange: () -> Unit,
        onCurrentSpaceClick: () -> Unit
    ) = with(binding) {
        // With UNKNOWN selected, neither entry is marked, so a tap on either one calls
        // onSpaceChange.
        firstItem.render(AppSpace.CLUB, selectedSpace == AppSpace.CLUB, onSpaceChange, onCurrentSpaceClick)
        secondItem.render(AppSpace.SHOP, selectedSpace == AppSpace.SHOP, onSpaceChange, onCurrentSpaceClick)
    }
}
