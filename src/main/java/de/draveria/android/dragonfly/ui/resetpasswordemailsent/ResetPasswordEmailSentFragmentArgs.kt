/*
 * Moves the screen's two navigation arguments, an email and an optional origin destination, into a
 * Bundle and back out of a Bundle or SavedStateHandle. toBundle always writes both keys. Each
 * reader insists that both keys exist, and rejects a null email with IllegalArgumentException. How
 * the destination is stored is decided at runtime by checking whether NavigationDestination
 * implements Parcelable or Serializable. Every call throws UnsupportedOperationException if it
 * implements neither.
 */
package de.draveria.android.dragonfly.ui.resetpasswordemailsent

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import java.io.Serializable

data class ResetPasswordEmailSentFragmentArgs(
    val email: String,
    val fromNavigationDestination: NavigationDestination?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        // Parcelable is tested first, so a destination type implementing both interfaces is stored
        // with putParcelable. A null destination is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
            result.putParcelable("fromNavigationDestination", this.fromNavigationDestination as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
            result.putSerializable("fromNavigationDestination", this.fromNavigationDestination as Serializable?)
        } else {
            // This depends only on the class, not on the value, so it fails for every call,
            // including one with a null destination.
            throw UnsupportedOperationException(
                    NavigationDestination::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordEmailSentFragmentArgs {
            // Sets the class loader so a Parcelable or Serializable destination can be
            // unmarshalled with the app's classes.
            bundle.classLoader = ResetPasswordEmailSentFragmentArgs::class.java.classLoader
            val email: String?
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
                if (email == null) {
                    throw java.lang.IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val fromNavigationDestination: NavigationDestination?
            if (!bundle.containsKey("fromNavigationDestination")) {
                throw IllegalArgumentException("Required argument \"fromNavigationDestination\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(NavigationDestination::class.java) || Serializable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
                    // A stored value of any type other than NavigationDestination makes this cast
                    // throw ClassCastException.
                    fromNavigationDestination = bundle.get("fromNavigationDestination") as NavigationDestination?
                } else {
                    throw UnsupportedOperationException(
                            NavigationDestination::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            return ResetPasswordEmailSentFragmentArgs(email, fromNavigationDestination)
        }

        /**
         * Applies the same presence and null rules as fromBundle, but reads from a
         * SavedStateHandle, which has no class loader step.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResetPasswordEmailSentFragmentArgs {
            val email: String?
            if (savedStateHandle.contains("email")) {
                email = savedStateHandle["email"]
                if (email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val fromNavigationDestination: NavigationDestination?
            if (!savedStateHandle.contains("fromNavigationDestination")) {
                throw IllegalArgumentException("Required argument \"fromNavigationDestination\" is missing and does not have an android:defaultValue")
            } else {
                // Only the destination type is checked here, not the stored value, which is read
                // afterwards without a check.
                if (!Parcelable::class.java.isAssignableFrom(NavigationDestination::class.java) && !Serializable::class.java.isAssignableFrom(
                        NavigationDestination::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                            NavigationDestination::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                fromNavigationDestination = savedStateHandle["fromNavigationDestination"]
            }
            return ResetPasswordEmailSentFragmentArgs(email, fromNavigationDestination)
        }
    }
}
