/*
 * Supplies a fragment's arguments Bundle, throwing IllegalStateException when the fragment was
 * created without arguments.
 */
package de.draveria.android.product

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
