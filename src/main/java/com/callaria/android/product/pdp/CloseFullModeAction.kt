/*
 * Callback that forwards each invocation to the fragment's onCloseFullMode.
 */
package com.callaria.android.product.pdp

class CloseFullModeAction(
    private val fragment: ProductDetailsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.onCloseFullMode()
    }
}
