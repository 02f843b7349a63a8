/*
 * Holds the navigation arguments for a look screen and rebuilds them from a Bundle, requiring a
 * non-null lookUrl and setting fromPreviousOrNextLook to false when the key is absent.
 */
package app.looks3

import android.os.Bundle
import androidx.navigation.NavArgs

data class VeldeNorArgs(
    val lookUrl: String,
    val fromPreviousOrNextLook: Boolean
) : NavArgs {
    override fun toString(): String =
        "VeldeNorFragmentArgs(lookUrl=$lookUrl, fromPreviousOrNextLook=$fromPreviousOrNextLook)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VeldeNorArgs {
            // Sets the class loader the bundle uses when it unmarshals values, before any value is
            // read.
            bundle.setClassLoader(VeldeNorArgs::class.java.classLoader)
            val __lookUrl : String?
            if (bundle.containsKey("lookUrl")) {
                __lookUrl = bundle.getString("lookUrl")
                // A key that is present but holds null is rejected just like a missing key, so the
                // returned lookUrl is never null.
                if (__lookUrl == null) {
                    throw IllegalArgumentException("Argument \"lookUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lookUrl\" is missing and does not have an android:defaultValue")
            }
            val __fromPreviousOrNextLook : Boolean
            if (bundle.containsKey("fromPreviousOrNextLook")) {
                __fromPreviousOrNextLook = bundle.getBoolean("fromPreviousOrNextLook")
            } else {
                __fromPreviousOrNextLook = false
            }
            return VeldeNorArgs(lookUrl = __lookUrl ,
                fromPreviousOrNextLook = __fromPreviousOrNextLook )
        }
    }
}
