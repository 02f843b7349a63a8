/*
 * Shows one promotion entry as a label with an optional divider, inflated into this layout. bind
 * sets the full title first. Once the label has been laid out, it swaps in the short title if the
 * full one was ellipsized.
 */
package promotion2

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding2.SeparatorTextBinding
import app.catalog.PromotionBarItem
import de.draveria.shared.layoutInflater

class PromotionBarItemView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = SeparatorTextBinding.inflate(layoutInflater(), this)

    fun bind(promotionBarItem: PromotionBarItem, shouldShowDivider: Boolean) {
        binding.divider.isVisible = shouldShowDivider
        binding.label.apply {
            text = promotionBarItem.title
            // Posting defers the check until after layout, when the label's text layout and line
            // count exist.
            post { updateEllipsisText(this, promotionBarItem) }
        }
    }

    // Falls back to the short title when the full title gets ellipsized
    private fun updateEllipsisText(textView: TextView, promotionBarItem: PromotionBarItem) {
        // Only the last line's ellipsis count is checked. If the layout is still null, the count
        // is taken as 0 and the full title stays.
        if ((textView.layout?.getEllipsisCount(textView.lineCount - 1) ?: 0) > 0) {
            textView.text = promotionBarItem.shortTitle
        }
    }

}
