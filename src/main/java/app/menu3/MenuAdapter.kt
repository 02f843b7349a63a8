/*
 * Shows a list of ClubModel menu entries through a header/footer base adapter and uses each entry
 * type's ordinal as its view type. A HEADING entry gets a MenuHeaderViewHolder. Every other type
 * gets a MenuRowViewHolder, which passes taps on to the MenuRowListener. setItems swaps the whole
 * backing list. While the footer is attached, a subscription on its text view calls the
 * MenuHeaderListener. That subscription is kept in the base adapter's disposables, which are
 * cleared when the footer detaches or the adapter leaves the RecyclerView.
 */
package app.menu3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SimpleTextBinding2
import app.binding2.TitleSubtitleConstraintBinding
import app.nav.R
import app.ui.events.viewClicks
import de.draveria.shared.domain.config.shop.entity.menu.MenuEntryType
import de.draveria.shared.replaceAll

class MenuAdapter(
    menuRowInterface: MenuRowListener,
    menuHeaderInterface: MenuHeaderListener
) : de.draveria.shared.base.BaseHeaderFooterAdapter<app.club.model.ClubModel>() {

    private val rowListener = menuRowInterface
    private val headerListener = menuHeaderInterface

    override fun getItemTypeForContent(position: Int): Int {
        // The ordinal is also what createContentViewHolder compares against
        // MenuEntryType.HEADING.ordinal, so both sides must keep using ordinal for view types to
        // match.
        return getItemsList()[position].type.ordinal
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        clearDisposables()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is common.FooterItem -> {
                val footer = holder.itemView.findViewById<TextView>(R.id.footerText)
                // Five clicks on the footer text notify the header listener
                if (footer != null) {
                    addDisposable(
                        footer.viewClicks().buffer(5).subscribe {
                            headerListener.onHeaderClicked()
                        }
                    )
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is common.FooterItem -> {
                clearDisposables()
            }
        }
    }

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MenuRowViewHolder) {
            holder.bind(getItemsList()[position])
        } else if (holder is MenuHeaderViewHolder) {
            // Passing position == 0 as hideDivider means only the entry at position 0 is drawn
            // without its top divider.
            holder.bindTitle(getItemsList()[position].title, position == 0)
        }
    }

    override fun createContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the HEADING ordinal, whether LINK, DEEPLINK, APPLINK or
        // LAUNCH_DEBUG_VIEW, falls into the row branch.
        return if (viewType == MenuEntryType.HEADING.ordinal) {
            val headerItemBinding = SimpleTextBinding2.inflate(inflater, parent, false)
            MenuHeaderViewHolder(headerItemBinding)
        } else {
            val itemBinding = TitleSubtitleConstraintBinding.inflate(inflater, parent, false)
            MenuRowViewHolder(itemBinding, rowListener)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newData: List<app.club.model.ClubModel>) {
        getItemsList().replaceAll(newData)
        // The whole list is replaced without diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
