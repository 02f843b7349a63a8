package de.draveria.android.product

import android.animation.ObjectAnimator
import android.view.View
import app.ui.binding.CoordinatorHomeBinding

/**
 * Moves a view down by a third of the container height.
 */
internal class ZoomedModeTranslateAnimator(
    private val binding: CoordinatorHomeBinding
) : (View) -> ObjectAnimator {
    override fun invoke(view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, (binding.contentContainer.height / 3).toFloat())
}
