/*
 * Navigation arguments for the home screen, carrying one animation flag.
 */
package app.slider.events

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
    val allowAnimation: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
            // A bundle without the key yields false, the same as the constructor default.
            val allowAnimation = if (bundle.containsKey("allowAnimation")) {
                bundle.getBoolean("allowAnimation")
            } else {
                false
            }
            return HomeFragmentArgs(allowAnimation)
        }
    }
}
