/*
 * Predicate that is true for each view not contained in the list given at construction.
 */
package com.callaria.android.product.pdp

import android.view.View

class ViewNotInCloseListFilter(
    private val list: List<View>
) : (View) -> Boolean {

    override fun invoke(view: View): Boolean {
        return view !in list
    }
}
