/*
 * Passes a view only when the excluded set does not contain it.
 */
package de.draveria.android.product

import android.view.View

internal class ZoomedModeFilter(private val excludedViews: Set<View>) : (View) -> Boolean {
    override fun invoke(view: View): Boolean = !excludedViews.contains(view)
}
