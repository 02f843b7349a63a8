/*
 * Holds the two optional string arguments of the look list screen and rebuilds them from a
 * navigation Bundle.
 */
package app.looklist

import android.os.Bundle
import androidx.navigation.NavArgs

data class LookListFragmentArgs(
    val llpRoom: String? = null,
    val llpStyle: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LookListFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = LookListFragmentArgs::class.java.classLoader
            // A missing key gives null, and so does a key stored with a null value. Either way the
            // field ends up with its default.
            val __llpRoom: String?
            if (bundle.containsKey("llpRoom")) {
                __llpRoom = bundle.getString("llpRoom")
            } else {
                __llpRoom = null
            }
            val __llpStyle: String?
            if (bundle.containsKey("llpStyle")) {
                __llpStyle = bundle.getString("llpStyle")
            } else {
                __llpStyle = null
            }
            return LookListFragmentArgs(__llpRoom, __llpStyle)
        }
    }
}
