/*
 * Carries the login screen's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. toBundle writes both keys, choosing putParcelable or putSerializable by what
 * NavigationDestination implements, and fromBundle and fromSavedStateHandle read them back. Both
 * keys must be present even when their value is null, because an absent key throws
 * IllegalArgumentException instead of taking a default.
 */
package de.draveria.android.dragonfly.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import java.io.Serializable

data class LoginFragmentArgs(
  val email: String?,
  val fromNavigationDestination: NavigationDestination?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    // The check is made on the declared class, so every call takes the same branch, while the
    // value itself may still be null.
    if (Parcelable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
        result.putParcelable("fromNavigationDestination", this.fromNavigationDestination as
            Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
        result.putSerializable("fromNavigationDestination", this.fromNavigationDestination as
            Serializable?)
    } else {
        // Reached only when NavigationDestination implements neither interface, in which case no
        // bundle is returned.
        throw UnsupportedOperationException(NavigationDestination::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // The class loader is set before reading so the bundle can rebuild NavigationDestination
      // objects from this app's classes.
      bundle.classLoader = LoginFragmentArgs::class.java.classLoader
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
          // bundle.get returns the stored object untyped, and the cast to the nullable type lets a
          // stored null through.
          __fromNavigationDestination = bundle.get("fromNavigationDestination") as
              NavigationDestination?
        } else {
          throw UnsupportedOperationException(NavigationDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromNavigationDestination\" is missing and does not have an android:defaultValue")
      }
      return LoginFragmentArgs(__email, __fromNavigationDestination)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        // The typed get infers String? from __email, so a stored null comes back as null.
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
          throw UnsupportedOperationException(NavigationDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromNavigationDestination\" is missing and does not have an android:defaultValue")
      }
      return LoginFragmentArgs(__email, __fromNavigationDestination)
    }
  }
}
