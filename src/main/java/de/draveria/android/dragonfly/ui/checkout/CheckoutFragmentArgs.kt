/*
 * Converts the single checkout argument between a Bundle and a SavedStateHandle under the key
 * "url". Reading it back fails fast rather than building an object without a url.
 */
package de.draveria.android.dragonfly.ui.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the checkout screen (generated-style, like its siblings PdpFragmentArgs etc.): the checkout url.
 */
data class CheckoutFragmentArgs(
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutFragmentArgs {
        val __url : String?
        if (savedStateHandle.contains("url")) {
            __url = savedStateHandle["url"]
            // A key stored with a null value is rejected apart from an absent key, so the two
            // error messages tell the cases apart.
            if (__url == null) {
                throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
            }
        } else {
            throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
        }
            return CheckoutFragmentArgs(__url)
        }
    }
}
