/*
 * Carries the registration screen's two navigation arguments, an optional prefilled email and the
 * destination the user came from. It converts them to and from a Bundle or a SavedStateHandle.
 * Both keys are required: a missing key throws IllegalArgumentException, while a key that is
 * present with a null value yields null. The destination is stored as Parcelable or Serializable,
 * depending on which one NavigationDestination implements at runtime.
 */
package de.draveria.android.dragonfly.ui.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import java.io.Serializable

data class RegistrationFragmentArgs(
    val email: String?,
    val fromNavigationDestination: NavigationDestination?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        // The class is checked at runtime, and Parcelable wins if both apply. If neither applies,
        // the call throws instead of writing the key.
        if (Parcelable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
            result.putParcelable("fromNavigationDestination", this.fromNavigationDestination as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
            result.putSerializable("fromNavigationDestination", this.fromNavigationDestination as Serializable?)
        } else {
            throw UnsupportedOperationException(NavigationDestination::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, so the
            // destination class can be resolved when the bundle is unpacked.
            bundle.classLoader = RegistrationFragmentArgs::class.java.classLoader
            // Each argument is nullable, but its key must exist. For example, a bundle that maps
            // "email" to null is accepted, while a bundle without the key throws.
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __fromNavigationDestination : NavigationDestination?
            if (bundle.containsKey("fromNavigationDestination")) {
                if (Parcelable::class.java.isAssignableFrom(NavigationDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
                    // The stored object is cast back to NavigationDestination; a null value passes
                    // the cast and stays null.
                    __fromNavigationDestination = bundle.get("fromNavigationDestination") as NavigationDestination?
                } else {
                    throw UnsupportedOperationException(NavigationDestination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromNavigationDestination\" is missing and does not have an android:defaultValue")
            }
            return RegistrationFragmentArgs(__email, __fromNavigationDestination)
        }

        /**
         * Mirrors fromBundle with the same required-key and type rules, but reads from a
         * SavedStateHandle, which is how RegistrationViewModel gets its arguments. No class loader
         * is set here.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegistrationFragmentArgs {
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle["email"]
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __fromNavigationDestination : NavigationDestination?
            if (savedStateHandle.contains("fromNavigationDestination")) {
                if (Parcelable::class.java.isAssignableFrom(NavigationDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
                    __fromNavigationDestination = savedStateHandle["fromNavigationDestination"]
                } else {
                    throw UnsupportedOperationException(NavigationDestination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromNavigationDestination\" is missing and does not have an android:defaultValue")
            }
            return RegistrationFragmentArgs(__email, __fromNavigationDestination)
        }
    }
}
