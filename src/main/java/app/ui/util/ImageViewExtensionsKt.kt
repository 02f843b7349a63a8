/*
 * Sets and plays the expand or collapse animated vector on an image view, chosen by whether the
 * view is about to expand.
 */
package app.ui.util

import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

fun ImageView.toggleExpandIcon(willExpand: Boolean) {
    context?.let {
        AnimatedVectorDrawableCompat.create(
            context,
            if (willExpand) AnimatedDrawables.expandAnimation
            else AnimatedDrawables.collapseAnimation
        ).let {
            setImageDrawable(it)
            // create may return null; then the image is cleared and nothing plays.
            it?.start()
        }
    }
}
