/*
 * Carries the one required navigation argument of the app-update destination, an AppUpdateConfig,
 * and converts it to and from a Bundle or a SavedStateHandle under the key "appUpdateConfig".
 * toBundle writes the value with putParcelable or putSerializable, depending on which interface
 * the config class implements. The two factory functions read it back under that same key, so the
 * key string must match in all three places. Both readers throw IllegalArgumentException for a
 * missing or null value, and UnsupportedOperationException for a config class that implements
 * neither interface.
 */
package de.draveria.android.dragonfly.ui.appupdate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.draveria.android.dragonfly.domain.appupdate.AppUpdateConfig
import java.io.Serializable

data class AppUpdateFragmentArgs(
  val appUpdateConfig: AppUpdateConfig
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the instance, so every call takes the same branch;
    // Parcelable wins if the config implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(AppUpdateConfig::class.java)) {
      result.putParcelable("appUpdateConfig", this.appUpdateConfig as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppUpdateConfig::class.java)) {
      result.putSerializable("appUpdateConfig", this.appUpdateConfig as Serializable)
    } else {
      throw UnsupportedOperationException(AppUpdateConfig::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @JvmName("fromBundle")
    fun fromBundle(bundle: Bundle): AppUpdateFragmentArgs {
      // Gives the Bundle this app's class loader so it can resolve the config class while
      // unparcelling.
      bundle.classLoader = AppUpdateFragmentArgs::class.java.classLoader
      val __appUpdateConfig : AppUpdateConfig?
      if (bundle.containsKey("appUpdateConfig")) {
        if (Parcelable::class.java.isAssignableFrom(AppUpdateConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(AppUpdateConfig::class.java)) {
          // Bundle.get returns whatever object is stored under the key, so a value of another type
          // makes this cast throw ClassCastException.
          __appUpdateConfig = bundle.get("appUpdateConfig") as AppUpdateConfig?
        } else {
          throw UnsupportedOperationException(AppUpdateConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__appUpdateConfig == null) {
          throw IllegalArgumentException("Argument \"appUpdateConfig\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appUpdateConfig\" is missing and does not have an android:defaultValue")
      }
      return AppUpdateFragmentArgs(__appUpdateConfig)
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmName("fromSavedStateHandle")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AppUpdateFragmentArgs {
      val __appUpdateConfig : AppUpdateConfig?
      if (savedStateHandle.contains("appUpdateConfig")) {
        if (Parcelable::class.java.isAssignableFrom(AppUpdateConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(AppUpdateConfig::class.java)) {
          // The type comes from the declared variable, because the handle's generic get performs
          // an unchecked cast.
          __appUpdateConfig = savedStateHandle["appUpdateConfig"]
        } else {
          throw UnsupportedOperationException(AppUpdateConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__appUpdateConfig == null) {
          throw IllegalArgumentException("Argument \"appUpdateConfig\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appUpdateConfig\" is missing and does not have an android:defaultValue")
      }
      return AppUpdateFragmentArgs(__appUpdateConfig)
    }
  }
}
