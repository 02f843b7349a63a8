/*
 * Builds a shipping-fee label from the tax remark string, a space and a clickable label that runs
 * the given callback when tapped.
 */
package com.callaria.android.product.pdp

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import de.draveria.shared.clickableSpan
import app.product2.ClickableLabelFormatter
import javax.inject.Provider as ValueProvider
import app.nav.StyleIds

class PdpShippingFeeLabelFormatter(
    private val context: ValueProvider<Context>
) : ClickableLabelFormatter {

    /**
     * Resolved through the context provider on first use only, then reused for every later label.
     */
    private val taxRemark by lazy {
        context.get().getString(StyleIds.taxRemark)
    }

    override fun formatLabel(
        clickableLabel: String,
        onClickCallback: () -> Unit
    ): CharSequence {
        // Wrapping in SpannedString yields an immutable copy that still carries the clickable
        // span.
        return SpannedString(SpannableStringBuilder().apply {
            append(taxRemark)
            append(" ")
            append(
                clickableLabel.clickableSpan {
                    onClickCallback()
                }
            )
        })
    }
}
