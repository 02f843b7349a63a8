/*
 * Binds a heading label and an expandable subtitle limited to three lines when collapsed.
 */
package com.callaria.android.base.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.callaria.android.view.ExpandableTextView
import app.binding2.ExpandableTextBinding
import de.draveria.shared.setDebouncedClickListener
import app.slider.events.LookListener

class LooksHeadingViewHolder(
    private val binding: ExpandableTextBinding, val rowInterface: LookListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(headingTitle: String, headingSubtitle: String) {
        with(binding) {
            with(expandableText) {
                // The first tap notifies the look listener and toggles the text, then clears the
                // view's click listener from inside the handler; the next bind installs a new one.
                setDebouncedClickListener {
                    rowInterface.onLookListRefreshed()
                    toggle()

                    setOnClickListener(null)
                }

                collapsedMaxLines = 3
                readMoreMode = ExpandableTextView.ReadMoreMode.NEW_LINE
            }
            label.text = headingTitle
            expandableText.setContent(headingSubtitle)
        }
    }
}
