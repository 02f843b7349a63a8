/*
 * Renders one space entry, either club or shop, as an icon with a caption and forwards debounced
 * clicks on it. The selection flag is only read when bindAppSpace runs. Callers must therefore
 * call setSpaceSelected first and then rebind for a selection change to appear.
 */
package de.draveria.android.view.cartspaceswitch

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ImageCaptionBinding2
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.layoutInflater
import de.draveria.shared.setDebouncedClickListener
import app.campaign2.AppThemeResources
import app.campaign2.DrawableRes
import app.campaign2.StringRes

class CartSpaceSwitcherItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var spaceSelected: Boolean = false
    val binding = ImageCaptionBinding2.inflate(layoutInflater(), this, true)

    fun bindAppSpace(appSpace: AppSpace) {
        // Picks the selected or the normal text appearance once, for whichever space is bound
        // below.
        val resId = if (spaceSelected) AppThemeResources.selectedSpaceTextAppearance else AppThemeResources.spaceTextAppearance

        when (appSpace) {
            AppSpace.CLUB -> {
                binding.imageView.setImageResource(if (spaceSelected) DrawableRes.clubIconSelected else DrawableRes.clubIcon)
                binding.captionText.apply {
                    text = context.getString(StringRes.clubSpaceTitle)
                    setTextAppearance(resId)
                }
            }
            AppSpace.SHOP -> {
                binding.imageView.setImageResource(if (spaceSelected) DrawableRes.shopIconSelected else DrawableRes.shopIcon)
                binding.captionText.apply {
                    text = context.getString(StringRes.shopSpaceTitle)
                    setTextAppearance(resId)
                }
            }
            else -> Unit
        }
        
    }

    fun setSafeClickListener(onClick: () -> Unit) {
        // Debounced, so rapid repeated taps do not all reach onClick.
        binding.root.setDebouncedClickListener {
            onClick()
        }
    }

    fun setSpaceSelected(isSelected: Boolean) {
        // Only stores the flag. Nothing is redrawn until bindAppSpace is called again.
        spaceSelected = isSelected
    }
}
