/*
 * Navigation arguments carrying a required, non-null lookFilters array, which fromBundle reads
 * back from a Bundle.
 */
package welnotec

import android.os.Bundle
import com.callaria.android.looks.filter.WelnoTecParcel
import androidx.navigation.NavArgs

data class WelnoTecSelectionFragmentArgs(
  val lookFilters: Array<WelnoTecParcel>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle:Bundle) : WelnoTecSelectionFragmentArgs {
      // Set before reading so WelnoTecParcel entries unparcel with this class's loader.
      bundle.classLoader = WelnoTecSelectionFragmentArgs::class.java.classLoader
      // A missing key and a stored null both throw IllegalArgumentException, but with different
      // messages, so the error shows which case happened.
      if(!bundle.containsKey("lookFilters")) {
        throw IllegalArgumentException("Required argument \"lookFilters\" is missing and does not have an android:defaultValue")
      } else {
        // getParcelableArray returns Array<Parcelable> and each entry is cast, so an entry that is
        // not a WelnoTecParcel throws ClassCastException.
        val lookFilters = bundle.getParcelableArray("lookFilters")
        return if (lookFilters != null) {
          WelnoTecSelectionFragmentArgs(
            lookFilters.map { it as WelnoTecParcel }
              .toTypedArray()
          )
        } else {
          throw IllegalArgumentException("Argument \"lookFilters\" is marked as non-null but was passed a null value.")
        }
      }
    }
  }
}
