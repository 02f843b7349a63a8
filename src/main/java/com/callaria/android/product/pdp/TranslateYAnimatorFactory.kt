/*
 * Creates an animator that moves a view's translationY from its current value to one third of the
 * image pager's height, read when invoked. Integer division drops the remainder, so a height of
 * 1000 px gives 333, and a pager with no height yet gives 0.
 */
package com.callaria.android.product.pdp

import android.animation.ObjectAnimator
import android.view.View
import app.binding2.ProductDetailBinding2

class TranslateYAnimatorFactory(
    private val binding: ProductDetailBinding2
) : (View) -> ObjectAnimator {

    override fun invoke(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            (binding.imagePager.height / 3).toFloat()
        )
    }
}
