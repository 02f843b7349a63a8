/*
 * Holds the one required string navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. toBundle writes it under the key "categoryUrlKey". Both factory methods read
 * that same key back. Any producer must therefore use that exact key and a non-null string,
 * because a missing key or a null value makes the readers throw IllegalArgumentException rather
 * than fall back to a default.
 */
package de.draveria.android.dragonfly.ui.search.submenu

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchSubmenuFragmentArgs(
    val categoryUrlKey: String
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("categoryUrlKey", this.categoryUrlKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchSubmenuFragmentArgs {
            // The class loader is set before any read, so the Bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(SearchSubmenuFragmentArgs::class.java.classLoader)
            val __categoryUrlKey : String?
            if (bundle.containsKey("categoryUrlKey")) {
                __categoryUrlKey = bundle.getString("categoryUrlKey")
                if (__categoryUrlKey == null) {
                    throw IllegalArgumentException("Argument \"categoryUrlKey\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"categoryUrlKey\" is missing and does not have an android:defaultValue")
            }
            // This point is reached only when the value is non-null, so the String? is smart-cast
            // to String here.
            return SearchSubmenuFragmentArgs(__categoryUrlKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SearchSubmenuFragmentArgs {
            val __categoryUrlKey : String?
            if (savedStateHandle.contains("categoryUrlKey")) {
                // The indexed get takes its type from the declared String?, and the null check
                // that follows enforces the non-null contract.
                __categoryUrlKey = savedStateHandle["categoryUrlKey"]
                if (__categoryUrlKey == null) {
                    throw IllegalArgumentException("Argument \"categoryUrlKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryUrlKey\" is missing and does not have an android:defaultValue")
            }
            return SearchSubmenuFragmentArgs(__categoryUrlKey)
        }
    }
}
