/*
 * Fixes the review count view to exactly as many lines as its text took in its last layout, so the
 * result depends on when it runs.
 */
package com.callaria.android.product.pdp

import android.view.View
import app.binding2.ProductDetailBinding2

class TitleLinesRefresher(
    private val view: View,
    private val binding: ProductDetailBinding2
) : Runnable {

    override fun run() {
        val reviewLineCount = binding.reviewCountView.lineCount
        binding.reviewCountView.setLines(reviewLineCount)
    }
}
