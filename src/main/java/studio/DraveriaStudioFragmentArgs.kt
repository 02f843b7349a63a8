/*
 * Reads the optional url navigation argument from a Bundle; a missing key and a stored null both
 * give a null url, never an exception.
 */
package studio

import android.os.Bundle
import androidx.navigation.NavArgs

data class DraveriaStudioFragmentArgs(
  val url: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DraveriaStudioFragmentArgs {
      bundle.classLoader = DraveriaStudioFragmentArgs::class.java.classLoader
      var _arg: String?
      _arg = if (bundle.containsKey("url")) {
        bundle.getString("url")
      } else {
        null
      }
      return DraveriaStudioFragmentArgs(_arg)
    }
  }
}
