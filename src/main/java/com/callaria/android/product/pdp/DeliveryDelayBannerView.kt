/*
 * Vertical banner view that shows a delivery-delay message and styles it from the banner data in
 * DeliveryDelayInfo. setup fills in the text, text color, background and typeface, using color
 * fallbacks when a value cannot be resolved. Taps on the text are published as overlay title and
 * content pairs through clickEvents. Setup is skipped when the same info is passed again.
 */
package com.callaria.android.product.pdp

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.binding2.IncludedTextBinding
import app.catalog.DeliveryDelayInfo
import com.callaria.android.domain.entity.Font
import de.draveria.shared.getColorOrFallback
import de.draveria.shared.setDebouncedClickListener
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import app.nav.ColorRes
import app.nav.FontIds

class DeliveryDelayBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Holds the info last applied, so setup can detect a repeated call.
     */
    private var deliveryDelayInfo: DeliveryDelayInfo? = null
    /**
     * A PublishSubject delivers each tap only to subscribers present at that moment, and earlier
     * taps are not replayed.
     */
    private val clickSubject = PublishSubject.create<Pair<String, String>>()
    /**
     * The subject is exposed as a plain Observable, so callers can subscribe but cannot emit.
     */
    val clickEvents: Observable<Pair<String, String>> get() = clickSubject

    var binding: IncludedTextBinding = IncludedTextBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // This default background stays until setup replaces it with the banner's color or a
        // fallback.
        setBackgroundColor(context.getColor(ColorRes.banner_background))
    }

    fun setup(deliveryDelayInfo: DeliveryDelayInfo) {
        // Equal info returns early, which avoids re-registering the listener and restyling the
        // view.
        if (this.deliveryDelayInfo == deliveryDelayInfo) return
        this.deliveryDelayInfo = deliveryDelayInfo

        with(binding.textView) {
            setDebouncedClickListener {
                // The listener captures the passed info, so each tap emits that banner's overlay
                // title and content.
                clickSubject.onNext(deliveryDelayInfo.overlayTitle to deliveryDelayInfo.overlayContent)
            }

            text = deliveryDelayInfo.banner.text
            setTextColor(
                context.getColorOrFallback(
                    deliveryDelayInfo.banner.textColor,
                    ColorRes.default_text
                )
            )
        }

        setBackgroundColor(
            context.getColorOrFallback(deliveryDelayInfo.banner.backgroundColor, ColorRes.banner_background_fallback)
        )
        binding.textView.typeface = resolveTypeface(deliveryDelayInfo.banner.font)
    }

    private fun resolveTypeface(font: Font): Typeface? {
        // Two enum values share one font resource, and any font not listed falls back to
        // brandon_text_regular.
        val fontId = when (font) {
            Font.BRANDON_GROTESQUE_MEDIUM -> FontIds.brandon_grotesque
            Font.BRANDON_GROTESQUE_REGULAR -> FontIds.brandon_grotesque
            Font.BRANDON_TEXT_MEDIUM -> FontIds.brandon_text_medium
            Font.BRANDON_TEXT_REGULAR -> FontIds.brandon_text_regular
            Font.CHRONICLE -> FontIds.chronicle
            Font.CARDO -> FontIds.cardo
            Font.CARDO_ITALIC -> FontIds.cardo_italic
            else -> FontIds.brandon_text_regular
        }

        return ResourcesCompat.getFont(context, fontId)
    }
}
