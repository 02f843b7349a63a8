/*
 * Keeps each view that is not in the given excluded set.
 */
package de.draveria.android.product

import android.view.View

internal class CloseFullModeFilter(private val excludedViews: HashSet<View>) : (View) -> Boolean {
    override fun invoke(view: View): Boolean = !excludedViews.contains(view)
}
