/*
 * Passes the filters sheet's urlSuffix through a Bundle or a SavedStateHandle under the key
 * "urlSuffix", the same string on both sides.
 */
package de.draveria.android.dragonfly.ui.plp.filters

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the PLP filters sheet (generated-style, like its siblings): the category url suffix.
 */
data class PlpFiltersFragmentArgs(
    val urlSuffix: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("urlSuffix", this.urlSuffix)
        return result
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlpFiltersFragmentArgs {
        // Reading needs the key to exist and to hold a non-null value. Either failure throws
        // IllegalArgumentException naming urlSuffix, so no args object is built without it.
        val __urlSuffix : String?
        if (savedStateHandle.contains("urlSuffix")) {
            __urlSuffix = savedStateHandle["urlSuffix"]
            if (__urlSuffix == null) {
                throw IllegalArgumentException("Argument \"urlSuffix\" is marked as non-null but was passed a null value")
            }
        } else {
            throw IllegalArgumentException("Required argument \"urlSuffix\" is missing and does not have an android:defaultValue")
        }
            return PlpFiltersFragmentArgs(__urlSuffix)
        }
    }
}
