/*
 * Tracks pinch scaling on a PhotoImageView. When scaling begins it calls notifyViewReady and sets
 * scaleInProgress, and when scaling ends it clears the flag again.
 */
package de.draveria.shared.pdp

import android.view.ScaleGestureDetector

internal class ResizeGestureListener(private val view: PhotoImageView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            view.notifyViewReady(view)
            view.scaleInProgress = true

            return super.onScaleBegin(detector)
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            view.scaleInProgress = false

            super.onScaleEnd(detector)
        }
    }
