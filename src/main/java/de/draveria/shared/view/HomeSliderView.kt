/*
 * ConstraintLayout that inflates a binding holding a recycler view, a title text, a footer text
 * and a divider. Its setters pass adapters, layout managers, decorations, padding, text and
 * visibility straight to those children. setTitle writes to footerText, while the button setters
 * write to titleText. Two kinds of scroll-state listener can be added to the recycler view: one
 * fires once and removes itself, and the other fires on each state change while the list cannot
 * scroll further in the positive horizontal direction.
 */
package de.draveria.shared.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerContentBinding
import de.draveria.shared.applyPadding

class HomeSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: RecyclerContentBinding

    init {
        binding = RecyclerContentBinding.inflate(LayoutInflater.from(context), this)
        enableDrawing()
    }

    private fun invokeListener(listener: () -> Unit, @Suppress("UNUSED_PARAMETER") view: View?) {
        listener()
    }

    private fun enableDrawing() {
        // setWillNotDraw(false) makes the recycler view run its own onDraw, which a view flagged
        // as not drawing would skip.
        binding.recyclerView.setWillNotDraw(false)
    }

    /**
     * The callback runs on the first scroll state change of any kind, such as the move to
     * dragging. The listener then unregisters itself, so the callback runs at most once per call.
     */
    fun addOneShotIdleListener(callback: () -> Unit) {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                callback()
                binding.recyclerView.removeOnScrollListener(this)
            }
        })
    }

    /**
     * This listener is never removed, so each call adds another one. The callback runs on every
     * state change, including when scrolling stops, while canScrollHorizontally(1) is false.
     */
    fun setOnEndReachedListener(callback: () -> Unit) {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                val endReached = !binding.recyclerView.canScrollHorizontally(1)
                if (endReached) {
                    callback()
                }
            }
        })
    }

    fun applyTextPadding(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null
    ) {
        binding.footerText.applyPadding(left, top, right, bottom)
        binding.titleText.applyPadding(left, top, right, bottom)
    }

    /**
     * Each default is the recycler view's current padding on that side, so setContentPadding(left
     * = 16) changes only the left side and keeps the other three.
     */
    fun setContentPadding(
        left: Int = binding.recyclerView.paddingLeft,
        top: Int = binding.recyclerView.paddingTop,
        right: Int = binding.recyclerView.paddingRight,
        bottom: Int = binding.recyclerView.paddingBottom
    ) {
        binding.recyclerView.setPadding(left, top, right, bottom)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.recyclerView.setAdapter(adapter)
    }

    /**
     * Clicks on the title text, not the footer, run the listener; the clicked view is ignored.
     */
    fun setButtonClickListener(listener: () -> Unit) {
        binding.titleText.setOnClickListener { view: View ->
            invokeListener(listener, view)
        }
    }

    fun setButtonTextViewVisibility(visibility: Int) {
        binding.titleText.setVisibility(visibility)
    }

    fun setButtonTextViewVisible(visibility: Boolean) {
        binding.titleText.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    /**
     * The builder starts empty, so start is 0 and the underline covers 0 up to the title length.
     * The result is copied into an immutable SpannedString, so the span flags never meet a later
     * insertion.
     */
    fun setButtonTitle(buttonTitle: String) {
        // Underlined button title
        val builder = SpannableStringBuilder()
        val span = UnderlineSpan()
        val start = builder.length
        builder.append(buttonTitle)
        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.titleText.text = SpannedString(builder)
    }

    fun setHorizontalScrollbarVisible(scrollbarsVisible: Boolean) {
        binding.recyclerView.setHorizontalScrollBarEnabled(scrollbarsVisible)
    }

    fun setItemDecoration(decoration: RecyclerView.ItemDecoration) {
        binding.recyclerView.addItemDecoration(decoration)
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        binding.recyclerView.setLayoutManager(layoutManager)
    }

    fun setTitle(title: String) {
        binding.footerText.setText(title)
    }

    fun setTitleTextViewVisibility(visibility: Int) {
        binding.footerText.setVisibility(visibility)
    }

    fun setTopDividerVisible(dividerVisible: Boolean) {
        binding.divider.setVisibility(if (dividerVisible) View.VISIBLE else View.GONE)
    }
}
