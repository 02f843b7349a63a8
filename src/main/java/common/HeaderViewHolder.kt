package common

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one of BaseHeaderFooterAdapter's header views in an empty full-width container.
 */
class HeaderViewHolder(private val container: FrameLayout) : RecyclerView.ViewHolder(container), FooterItem {
    override fun bind(view: View) {
        container.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
    }
}
