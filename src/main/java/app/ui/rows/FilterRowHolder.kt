/*
 * Shows a filter row whose start drawable signals whether a filter is applied, and forwards taps
 * to the look listener.
 */
package app.ui.rows

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FrameTextBinding
import app.catalog.WelnoTec
import app.nav.DrawableRes
import app.slider.events.LookListener
import de.draveria.shared.setCompoundDrawables as setDrawableStart

class FilterRowHolder(
    private val binding: FrameTextBinding,
    private val rowInterface: LookListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindFilter(appliedFilter: WelnoTec?) {
        // A null filter picks the empty drawable, and any non-null filter picks the applied one,
        // whatever it holds.
        val drawableRes = if (appliedFilter == null) DrawableRes.filterEmpty else DrawableRes.filterApplied
        binding.textView.setDrawableStart(drawableRes)
        // Each bind replaces the previous click listener, and a tap only calls onLooksMoreClicked.
        binding.textView.setOnClickListener(this::onResetClicked)
    }

    private fun onResetClicked(view: View) {
        rowInterface.onLooksMoreClicked()
    }
}
