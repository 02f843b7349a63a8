package common

import android.view.View

/**
 * A header/footer holder of BaseHeaderFooterAdapter: it shows the header or footer view that the
 * adapter binds to its position.
 */
interface FooterItem {
    fun bind(view: View)
}
