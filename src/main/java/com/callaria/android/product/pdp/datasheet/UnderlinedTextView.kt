/*
 * A text view that always draws its text underlined, by setting the underline flag on its paint
 * once, at construction.
 */
package com.callaria.android.product.pdp.datasheet

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

@SuppressLint("SetTextI18n")
class UnderlinedTextView(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatTextView(context, attributeSet) {

    init {
        // OR-ing the flag keeps any paint flags already set.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
