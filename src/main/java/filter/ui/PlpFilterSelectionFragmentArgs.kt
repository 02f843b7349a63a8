/*
 * Holds the filterName and selectionType navigation arguments and reads both from a Bundle. Each
 * argument must be present, otherwise IllegalArgumentException is thrown.
 */
package filter.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlpFilterSelectionFragmentArgs(
    val filterName: String,
    val selectionType: Int
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlpFilterSelectionFragmentArgs {
      bundle.setClassLoader(PlpFilterSelectionFragmentArgs::class.java.getClassLoader())
      val __filterName : String?
      if (bundle.containsKey("filterName")) {
        // A key present with a null value is rejected, just like a missing key.
        __filterName = bundle.getString("filterName")
        if (__filterName == null) {
          throw IllegalArgumentException("Argument \"filterName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterName\" is missing and does not have an android:defaultValue")
      }
      val __selectionType : Int
      // selectionType is checked only for presence, since getInt returns a primitive and cannot
      // yield null.
      if (bundle.containsKey("selectionType")) {
        __selectionType = bundle.getInt("selectionType")
      } else {
        throw IllegalArgumentException("Required argument \"selectionType\" is missing and does not have an android:defaultValue")
      }
      // filterName is read and checked before selectionType, so a bundle missing both reports
      // filterName.
      return PlpFilterSelectionFragmentArgs(__filterName, __selectionType)
    }
  }
}
