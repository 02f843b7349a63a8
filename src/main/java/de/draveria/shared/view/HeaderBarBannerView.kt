package de.draveria.shared.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner

/**
 * The bar above a screen's content that shows a [HeaderBarBanner]: its mobile text in its colours,
 * and a close button when the banner is dismissible.
 */
class HeaderBarBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val text = TextView(context).apply { gravity = Gravity.CENTER }
    private val close = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        visibility = View.GONE
    }

    init {
        addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(close, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun bindBanner(banner: HeaderBarBanner) {
        text.text = banner.mobileText
        parseColor(banner.backgroundColor)?.let { setBackgroundColor(it) }
        parseColor(banner.fontColor)?.let { text.setTextColor(it) }
        close.visibility = if (banner.dismissible) View.VISIBLE else View.GONE
    }

    fun setupOnBannerClickListener(onClick: () -> Unit) {
        setOnClickListener { onClick() }
    }

    fun setupOnCloseClickListener(onClick: () -> Unit) {
        close.setOnClickListener { onClick() }
    }

    private fun parseColor(color: String?): Int? = color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}
