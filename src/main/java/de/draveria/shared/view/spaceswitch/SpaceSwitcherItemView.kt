/*
 * Renders one entry of the space switcher: a title for the given space, plus an underline and text
 * style that show whether it is the current space. It also sets a debounced click that picks
 * between two callbacks based on that selection. Every render call rewrites all of these on the
 * inflated binding, so the view keeps no selection state of its own.
 */
package de.draveria.shared.view.spaceswitch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.StringResources
import app.ui.util.StyleResources
import app.binding.TitleSeparatorBinding
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.layoutInflater
import de.draveria.shared.setDebouncedClickListener

class SpaceSwitcherItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: TitleSeparatorBinding
        = TitleSeparatorBinding.inflate(layoutInflater, this, true)

    fun render(
        appSpace: AppSpace,
        selected: Boolean,
        onSpaceChange: () -> Unit,
        onCurrentSpaceClick: () -> Unit
    ) {
        with(binding) {
            underline.visibility = if (selected) View.VISIBLE else View.GONE

            // Only CLUB and SHOP get a title; any other space sets the text to null, which leaves
            // the title blank.
            title.text = when(appSpace) {
                AppSpace.CLUB -> title.context.getString(StringResources.spaceClub)
                AppSpace.SHOP -> title.context.getString(StringResources.spaceShop)
                else -> null
            }

            title.setTextAppearance(
                if (selected) StyleResources.spaceSwitcherSelected
                else StyleResources.spaceSwitcherUnselected
            )

            // Each render replaces the listener, so the click acts on the selection passed to the
            // latest render. Tapping an unselected entry calls onSpaceChange, and tapping the
            // selected one calls onCurrentSpaceClick.
            root.setDebouncedClickListener {
                val action = if (!selected) onSpaceChange else onCurrentSpaceClick
                action()
            }
        }
    }
}
