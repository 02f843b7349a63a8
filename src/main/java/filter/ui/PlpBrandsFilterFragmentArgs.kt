/*
 * Holds the required filterName navigation argument and reads it from a Bundle.
 */
package filter.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlpBrandsFilterFragmentArgs(
    val filterName: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlpBrandsFilterFragmentArgs {
      // Sets the class loader on the bundle before any of its values are read.
      bundle.setClassLoader(PlpBrandsFilterFragmentArgs::class.java.getClassLoader())
      val __filterName : String?
      if (bundle.containsKey("filterName")) {
        __filterName = bundle.getString("filterName")
        if (__filterName == null) {
          throw IllegalArgumentException("Argument \"filterName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterName\" is missing and does not have an android:defaultValue")
      }
      return PlpBrandsFilterFragmentArgs(__filterName)
    }
  }
}
