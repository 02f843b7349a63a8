/*
 * Binds one ClubModel menu entry into a title/subtitle row and sends taps to MenuRowListener
 * according to the entry type. bind sets the title and shows the badge as the subtitle only when
 * it has text. bind also replaces the click listener with one that captures this entry, so a
 * recycled holder always reports the entry it was bound to last.
 */
package app.menu3

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TitleSubtitleConstraintBinding
import app.core.mvi.hasText
import de.draveria.shared.domain.config.shop.entity.menu.MenuEntryType

class MenuRowViewHolder(
    private val binding: TitleSubtitleConstraintBinding,
    private val rowInterface: MenuRowListener
) : RecyclerView.ViewHolder(binding.root) {

    private var entry: app.club.model.ClubModel? = null

    private fun handleClick(
        entry: app.club.model.ClubModel,
        viewHolder: MenuRowViewHolder,
        view: View
    ) {
        // LINK, DEEPLINK and APPLINK call the listener only when link is non-null, so a tap on
        // such a row with a null link does nothing, while LAUNCH_DEBUG_VIEW needs no link.
        when (entry.type) {
            MenuEntryType.LINK -> {
                entry.link?.let { rowInterface.onLinkClicked(it, entry.title) }
            }
            MenuEntryType.DEEPLINK -> {
                entry.link?.let { rowInterface.onDeeplinkClicked(it, entry.title) }
            }
            MenuEntryType.APPLINK -> {
                entry.link?.let { rowInterface.onAppLinkClicked(it, entry.redirect, entry.title) }
            }
            MenuEntryType.LAUNCH_DEBUG_VIEW -> {
                rowInterface.onLaunchDebugView()
            }
            else -> {
            }
        }
    }

    fun bind(entry: app.club.model.ClubModel) {
        this.entry = entry
        binding.titleText.text = entry.title
        binding.subtitleText.isVisible = entry.badge.hasText
        binding.subtitleText.text = entry.badge
        binding.root.setOnClickListener { view ->
            handleClick(entry, this, view)
        }
    }
}
