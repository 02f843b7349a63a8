/*
 * Binds one look card in a two-column grid, sizing its image from the look's aspect ratio and
 * showing wishlist state on a badge icon. The click listeners are registered once in init and act
 * on the look stored by the latest bindLook call.
 */
package app.ui.rows

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MultiCardBinding
import app.catalog.Look
import app.nav.DrawableRes
import app.slider.events.LookListener
import com.callaria.android.base.loadImage
import de.draveria.shared.setMargins
import de.draveria.shared.show as setVisible

class LookRowHolder(
    private val binding: MultiCardBinding,
    private val rowInterface: LookListener,
    private val imagePadding: Int,
    private val imageWidth: Int
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var look: Look

    init {
        binding.root.setOnClickListener(::onLookClicked)
        binding.badgeIcon.setOnClickListener(::onWishlistClicked)
    }

    fun bindLook(
        look: Look,
        position: Int,
        inWishlist: Boolean
    ) {
        // Items in even positions get a start padding that is taken from the image width
        val padding = if (position % 2 == 0) imagePadding else 0
        this.look = look
        binding.caption.text = look.room?.pageTitle.orEmpty()
        binding.badge.text = look.title
        binding.label.run {
            text = look.ctaText
            setVisible()
        }

        binding.icon.run {
            setMargins(left = padding)
            // Example: with imageWidth 500 and imagePadding 20, an even position gets 480 and an
            // odd one 500. An aspect ratio of 1.5 then gives heights of 720 and 750.
            val availableWidth = if (padding == 0) imageWidth else imageWidth - imagePadding
            val height = look.image.aspectRatio * availableWidth
            // A zero or negative ratio leaves the height set by an earlier bind or by the layout.
            if (height > 0) {
                layoutParams.height = height.toInt()
            }
            loadImage(look.image.path, DrawableRes.placeholder)
        }
        binding.badgeIcon.run {
            isEnabled = true
            isSelected = inWishlist
        }
    }

    private fun onLookClicked(view: View) {
        rowInterface.onLookItemClicked(look)
    }

    private fun onWishlistClicked(view: View) {
        binding.badgeIcon.run {
            // Disabling the badge blocks repeated taps until the next bindLook enables it again. A
            // selected badge calls onLookDeeplinkClicked, and an unselected one calls
            // onLookSelected.
            isEnabled = false
            if (isSelected) {
                rowInterface.onLookDeeplinkClicked(look.slug, look.trackingName)
            } else {
                rowInterface.onLookSelected(look.slug, look.trackingName)
            }
        }
    }
}
