/*
 * Shows a menu heading title. The top divider stays visible unless hideDivider is true, which
 * MenuAdapter passes only for position zero.
 */
package app.menu3

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SimpleTextBinding2

class MenuHeaderViewHolder(
    private val binding: SimpleTextBinding2
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTitle(title: String, hideDivider: Boolean) {
        binding.label.text = title
        binding.topDivider.isVisible = hideDivider.not()
    }
}
