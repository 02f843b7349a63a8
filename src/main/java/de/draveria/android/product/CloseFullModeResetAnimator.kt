package de.draveria.android.product

import android.animation.ObjectAnimator
import android.view.View

/**
 * Moves a view back to its original vertical position.
 */
internal object CloseFullModeResetAnimator : (View) -> ObjectAnimator {
    override fun invoke(view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0f)
}
