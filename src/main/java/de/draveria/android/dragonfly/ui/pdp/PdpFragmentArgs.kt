/*
 * Carries the one required "handle" navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. toBundle writes it under the "handle" key, and fromBundle and
 * fromSavedStateHandle read that same key back. Both readers throw IllegalArgumentException when
 * the key is missing or holds null, so every instance they return has a non-null handle.
 */
package de.draveria.android.dragonfly.ui.pdp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PdpFragmentArgs(
    val handle: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("handle", this.handle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdpFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = PdpFragmentArgs::class.java.classLoader
            val __handle : String?
            if (bundle.containsKey("handle")) {
                __handle = bundle.getString("handle")
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two cases fail with different messages.
                if (__handle == null) {
                    throw IllegalArgumentException("Argument \"handle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"handle\" is missing and does not have an android:defaultValue")
            }
            return PdpFragmentArgs(__handle)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PdpFragmentArgs {
            val __handle : String?
            if (savedStateHandle.contains("handle")) {
                // Reads through SavedStateHandle's untyped get, so the declared String? type is
                // what fixes the expected value type here.
                __handle = savedStateHandle["handle"]
                if (__handle == null) {
                    throw IllegalArgumentException("Argument \"handle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"handle\" is missing and does not have an android:defaultValue")
            }
            return PdpFragmentArgs(__handle)
        }
    }
}
