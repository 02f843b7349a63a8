/*
 * Holds the four nullable string arguments of the product list screen and moves them to and from a
 * Bundle or a SavedStateHandle under the keys key, plpApiUrl, searchQuery and filters. toBundle
 * always writes all four keys, even when a value is null, so a bundle it produced passes the
 * presence checks in fromBundle. Both readers tell an absent key apart from a null value: a key
 * stored with null gives a null property, while a missing key throws IllegalArgumentException.
 */
package de.draveria.android.dragonfly.ui.plp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlpFragmentArgs(
    val key: String?,
    val plpApiUrl: String?,
    val searchQuery: String?,
  val filters: String?,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // putString with a null value still stores the key, which is what fromBundle's containsKey
    // check relies on.
    result.putString("key", this.key)
    result.putString("plpApiUrl", this.plpApiUrl)
    result.putString("searchQuery", this.searchQuery)
    result.putString("filters", this.filters)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlpFragmentArgs {
      // Makes values that the bundle unparcels on first access resolve their classes through this
      // class's loader.
      bundle.classLoader = PlpFragmentArgs::class.java.classLoader
      // Reading with containsKey first, rather than getString alone, keeps "absent" an error while
      // "present but null" stays valid. For example, a bundle holding key = null gives key = null,
      // but one without key throws.
      val __key : String?
      if (bundle.containsKey("key")) {
        __key = bundle.getString("key")
      } else {
        throw IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue")
      }
      val __plpApiUrl : String?
      if (bundle.containsKey("plpApiUrl")) {
        __plpApiUrl = bundle.getString("plpApiUrl")
      } else {
        throw IllegalArgumentException("Required argument \"plpApiUrl\" is missing and does not have an android:defaultValue")
      }
      val __searchQuery : String?
      if (bundle.containsKey("searchQuery")) {
        __searchQuery = bundle.getString("searchQuery")
      } else {
        throw IllegalArgumentException("Required argument \"searchQuery\" is missing and does not have an android:defaultValue")
      }
      val __filters : String?
      if (bundle.containsKey("filters")) {
        __filters = bundle.getString("filters")
      } else {
        throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
      }
      return PlpFragmentArgs(__key, __plpApiUrl, __searchQuery, __filters)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlpFragmentArgs {
      val __key : String?
      if (savedStateHandle.contains("key")) {
        __key = savedStateHandle["key"]
      } else {
        throw IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue")
      }
      val __plpApiUrl : String?
      if (savedStateHandle.contains("plpApiUrl")) {
        __plpApiUrl = savedStateHandle["plpApiUrl"]
      } else {
        throw IllegalArgumentException("Required argument \"plpApiUrl\" is missing and does not have an android:defaultValue")
      }
      val __searchQuery : String?
      if (savedStateHandle.contains("searchQuery")) {
        __searchQuery = savedStateHandle["searchQuery"]
      } else {
        throw IllegalArgumentException("Required argument \"searchQuery\" is missing and does not have an android:defaultValue")
      }
      val __filters : String?
      if (savedStateHandle.contains("filters")) {
        __filters = savedStateHandle["filters"]
      } else {
        throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
      }
      return PlpFragmentArgs(__key, __plpApiUrl, __searchQuery, __filters)
    }
  }
}
