/*
 * Reads the required items array back out of a navigation argument Bundle and throws
 * IllegalArgumentException when the key is missing or its value is null.
 */
package app.recentlyviewed

import android.os.Bundle
import androidx.navigation.NavArgs
import de.draveria.android.recentlyviewed.RecentlyViewedProductVariantParcel

public data class RvpVariantSelectionDialogArgs(
  public val items: Array<RecentlyViewedProductVariantParcel>
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RvpVariantSelectionDialogArgs {
      // The class loader is set before reading, so the parcelled variant objects can be
      // unmarshalled with this app's classes.
      bundle.classLoader = RvpVariantSelectionDialogArgs::class.java.classLoader
      val __items : Array<RecentlyViewedProductVariantParcel>?
      if (bundle.containsKey("items")) {
        val parcelableArray = bundle.getParcelableArray("items")
        if (parcelableArray != null) {
          // getParcelableArray returns Parcelable[], so each element is cast; an element of any
          // other type throws ClassCastException.
          __items = Array<RecentlyViewedProductVariantParcel>(parcelableArray.size) {
            parcelableArray[it] as RecentlyViewedProductVariantParcel }
        } else {
          __items = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
      }
      if (__items == null) {
        throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
      }
      return RvpVariantSelectionDialogArgs(__items)
    }
  }
}
