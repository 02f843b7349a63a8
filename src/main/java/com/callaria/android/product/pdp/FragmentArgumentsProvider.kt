/*
 * Supplies the fragment's arguments bundle on demand, throwing IllegalStateException when no
 * arguments were set.
 */
package com.callaria.android.product.pdp

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
