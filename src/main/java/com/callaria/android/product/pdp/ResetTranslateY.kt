/*
 * Shared factory for an animator that moves a view's translationY from its current value back to
 * 0; the caller starts it.
 */
package com.callaria.android.product.pdp

import android.animation.ObjectAnimator
import android.view.View

object ResetTranslateY : (View) -> ObjectAnimator {

    override fun invoke(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            0f
        )
    }
}
