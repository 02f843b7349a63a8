/*
 * ArrayAdapter of strings for dropdowns. The closed view's text is recoloured and aligned start
 * and center-vertical, dropdown rows get vertical padding, and updateItems replaces the whole
 * list.
 */
package de.draveria.shared.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import de.draveria.shared.R

class DropdownArrayAdapter(
    context: Context,
    items: ArrayList<String> = arrayListOf(),
    resourceId: Int = R.layout.item_dropdown
) : ArrayAdapter<String>(
    context,
    resourceId,
    items
) {

    fun updateItems(newItems: List<String>) {
        clear()
        addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent).apply {
            val padding: Int = this@DropdownArrayAdapter.context.resources.getDimensionPixelSize(R.dimen.dropdown_item_padding)
            // This sets the left and right padding to 0 and overrides any horizontal padding from
            // the layout.
            setPadding(0, padding, 0, padding)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply {
            setTextColor(this@DropdownArrayAdapter.context.getColor(R.color.charcoal))
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
}
