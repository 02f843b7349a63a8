/*
 * Adapts a list of strings to a spinner-style dropdown. The closed view gets a fixed text colour
 * and start-aligned, vertically centred text, while each row of the open dropdown gets vertical
 * padding from a dimension resource. Items can be swapped wholesale through updateItems.
 */
package de.draveria.android.cart

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.draveria.android.R

class DropdownArrayAdapter(context: Context, items: ArrayList<String> = arrayListOf(), layoutResourceId: Int = R.layout.item_dropdown) :
    ArrayAdapter<String>(context, layoutResourceId, items) {

    /**
     * Replaces every item with newItems, in their order; an empty list leaves the adapter empty.
     */
    fun updateItems(newItems: List<String>) {
        clear()
        addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent).also { view ->
            val textPadding = context.resources.getDimensionPixelSize(R.dimen.dropdown_item_padding)
            view.setPadding(0, textPadding, 0, textPadding)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The layout's root view must be a TextView, or this cast throws.
        return (super.getView(position, convertView, parent) as TextView).apply {
            setTextColor(ContextCompat.getColor(this@DropdownArrayAdapter.context, R.color.spinner_outline_color))
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }
}
