/*
 * Holds the navigation arguments for the product list screen and rebuilds them from a Bundle.
 * Missing optional keys get defaults, and a missing or null plpUrl, or a null plpOrigin, throws
 * IllegalArgumentException.
 */
package productlist

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductListFragmentArgs(
  val plpUrl: String,
  val plpTitle: String?,
  val plpOrigin: String,
  val searchQuery: String?,
  val shouldMapCategoryFilters: Boolean,
  val originalPlpUrl: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
      // Setting the class loader lets the bundle unparcel values using the app's classes.
      bundle.classLoader = ProductListFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("plpUrl")) {
        throw IllegalArgumentException("Required argument \"plpUrl\" is missing and does not have an android:defaultValue")
      }
      // plpUrl must be present and non-null; either failure throws.
      val plpUrl = bundle.getString("plpUrl")
          ?: throw IllegalArgumentException("Argument \"plpUrl\" is marked as non-null but was passed a null value.")
      val plpTitle = if (bundle.containsKey("plpTitle")) {
        bundle.getString("plpTitle")
      } else {
        null
      }
      // When the key is absent, plpOrigin defaults to an empty string, but a key stored with null
      // throws.
      val plpOrigin = if (bundle.containsKey("plpOrigin")) {
        bundle.getString("plpOrigin")
            ?: throw IllegalArgumentException("Argument \"plpOrigin\" is marked as non-null but was passed a null value.")
      } else {
        ""
      }
      val searchQuery = if (bundle.containsKey("searchQuery")) {
        bundle.getString("searchQuery")
      } else {
        null
      }
      // A missing flag defaults to true.
      val shouldMapCategoryFilters = if (bundle.containsKey("shouldMapCategoryFilters")) {
        bundle.getBoolean("shouldMapCategoryFilters")
      } else {
        true
      }
      // plpTitle, searchQuery and originalPlpUrl are null both when the key is absent and when it
      // is stored as null.
      val originalPlpUrl = if (bundle.containsKey("originalPlpUrl")) bundle.getString("originalPlpUrl") else null
      return ProductListFragmentArgs(
          plpUrl = plpUrl,
          plpTitle = plpTitle,
          plpOrigin = plpOrigin,
          searchQuery = searchQuery,
          shouldMapCategoryFilters = shouldMapCategoryFilters,
          originalPlpUrl = originalPlpUrl)
    }
  }
}
