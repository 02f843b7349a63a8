/*
 * ArrayAdapter of strings whose rows use the adapter text color with start-aligned, vertically
 * centered gravity. Drop-down rows get top and bottom padding from a dimension resource.
 * replaceItems swaps the whole content and refreshes any attached view.
 */
package app.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.ui.util.ColorRes
import app.ui.util.DimenRes
import app.ui.util.LayoutIds

class StringArrayAdapter(
    context: Context,
    items: ArrayList<String> = ArrayList(),
    @LayoutRes layoutRes: Int = LayoutIds.adapterItem
) : ArrayAdapter<String>(context, layoutRes, items) {

    fun replaceItems(newItems: List<String>) {
        // By default, clear and addAll already notify on each call, and the explicit notify also
        // covers adapters with automatic notification turned off.
        clear()
        addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent)
            .apply {
                // Horizontal padding is set to 0, which replaces any horizontal padding from the
                // layout, while top and bottom both get the resource value.
                val padding = this@StringArrayAdapter.context.resources.getDimensionPixelSize(DimenRes.dropDownItemPadding)
                setPadding(0, padding, 0, padding)
            }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent)
            .apply {
                // The cast requires the item layout's root to be a TextView, and any other root
                // throws ClassCastException.
                with(this as TextView) {
                    setTextColor(this@StringArrayAdapter.context.getColor(ColorRes.adapterText))
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
            }
    }
}
