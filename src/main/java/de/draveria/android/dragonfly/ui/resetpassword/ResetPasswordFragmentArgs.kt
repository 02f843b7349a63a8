/*
 * Carries the reset-password screen's two navigation arguments, an optional email and the
 * destination it was opened from, and converts them to and from a Bundle or a SavedStateHandle.
 * Both keys must be present when reading, though either stored value may be null; a missing key
 * throws IllegalArgumentException. The destination is written and read according to whether its
 * class implements Parcelable or Serializable, which is checked by reflection at run time. If it
 * implements neither, the code throws UnsupportedOperationException.
 */
package de.draveria.android.dragonfly.ui.resetpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import java.io.Serializable

data class ResetPasswordFragmentArgs(
  val email: String?,
  val fromNavigationDestination: NavigationDestination?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    // Parcelable is tested first, so a class implementing both interfaces is stored as a
    // parcelable. A null destination is still written under the key, so fromBundle finds the key
    // present.
    if (Parcelable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
      result.putParcelable("fromNavigationDestination",
          this.fromNavigationDestination as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
      result.putSerializable("fromNavigationDestination",
          this.fromNavigationDestination as Serializable?)
    } else {
      throw UnsupportedOperationException(NavigationDestination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
      // Uses this class's loader so that the stored destination object can be rebuilt when its
      // value is read back.
      bundle.setClassLoader(ResetPasswordFragmentArgs::class.java.getClassLoader())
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
          // The value is cast without a type check, so an object of another class under this key
          // fails with ClassCastException.
          __fromNavigationDestination =
              bundle.get("fromNavigationDestination") as NavigationDestination?
        } else {
          throw UnsupportedOperationException(NavigationDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromNavigationDestination\" is missing and does not have an android:defaultValue")
      }
      return ResetPasswordFragmentArgs(__email, __fromNavigationDestination)
    }

    /**
     * Reads the same keys from a SavedStateHandle with the same rules as fromBundle, but sets no
     * class loader.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResetPasswordFragmentArgs {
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
          __fromNavigationDestination =
              savedStateHandle["fromNavigationDestination"]
        } else {
          throw UnsupportedOperationException(NavigationDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromNavigationDestination\" is missing and does not have an android:defaultValue")
      }
      return ResetPasswordFragmentArgs(__email, __fromNavigationDestination)
    }
  }
}
