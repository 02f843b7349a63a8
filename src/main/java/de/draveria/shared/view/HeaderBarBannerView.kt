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
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The bar above a screen's content that shows a [HeaderBarBanner]: its mobile text in its colours,
 * and a close button when the banner is dismissible. A tap on a bound banner is also reported as
 * streams: its link with its name when it has a link, else its id with its name when it has an id,
 * and its name in every case.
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

    private val linkClickSubject = PublishSubject.create<Pair<String, String>>()
    private val idClickSubject = PublishSubject.create<Pair<String, String>>()
    private val nameClickSubject = PublishSubject.create<String>()

    fun bindBanner(banner: HeaderBarBanner) {
        text.text = banner.mobileText
        parseColor(banner.backgroundColor)?.let { setBackgroundColor(it) }
        parseColor(banner.fontColor)?.let { text.setTextColor(it) }
        close.visibility = if (banner.dismissible) View.VISIBLE else View.GONE
        setOnClickListener {
            val name = banner.name.orEmpty()
            when {
                !banner.link.isNullOrEmpty() -> linkClickSubject.onNext(banner.link to name)
                banner.id != null -> idClickSubject.onNext(banner.id to name)
            }
            nameClickSubject.onNext(name)
        }
    }

    fun setBottomPadding(bottom: Int) {
        setPadding(paddingLeft, paddingTop, paddingRight, bottom)
    }

    fun linkClicks(): Observable<Pair<String, String>> = linkClickSubject

    fun idClicks(): Observable<Pair<String, String>> = idClickSubject

    fun nameClicks(): Observable<String> = nameClickSubject

    fun setupOnBannerClickListener(onClick: () -> Unit) {
        setOnClickListener { onClick() }
    }

    fun setupOnCloseClickListener(onClick: () -> Unit) {
        close.setOnClickListener { onClick() }
    }

    private fun parseColor(color: String?): Int? = color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}
