/*
 * Carries the single required webViewData navigation argument and converts it to or from a Bundle
 * or a SavedStateHandle under the key "webViewData". Both read paths check that the type is
 * Parcelable or Serializable. They throw when the key is missing or holds null, because no default
 * value exists to fall back on.
 */
package de.draveria.android.dragonfly.ui.webview.defaultwebview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.draveria.android.dragonfly.domain.webview.DefaultWebViewFragmentData
import java.io.Serializable

public data class DefaultWebViewFragmentArgs(
  public val webViewData: DefaultWebViewFragmentData
) : NavArgs {
  /**
   * Writes webViewData under the same key that fromBundle reads, so the result can be turned back
   * into these args.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not on the instance, so every call takes the same
    // branch. A class that implements both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DefaultWebViewFragmentData::class.java)) {
      result.putParcelable("webViewData", this.webViewData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DefaultWebViewFragmentData::class.java)) {
      result.putSerializable("webViewData", this.webViewData as Serializable)
    } else {
      throw UnsupportedOperationException(DefaultWebViewFragmentData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DefaultWebViewFragmentArgs {
      // The class loader is set before reading so the bundle unparcels webViewData with this app's
      // classes available.
      bundle.classLoader = DefaultWebViewFragmentArgs::class.java.classLoader
      val __webViewData : DefaultWebViewFragmentData?
      if (bundle.containsKey("webViewData")) {
        if (Parcelable::class.java.isAssignableFrom(DefaultWebViewFragmentData::class.java) ||
            Serializable::class.java.isAssignableFrom(DefaultWebViewFragmentData::class.java)) {
          // bundle.get returns Any?, so this cast throws ClassCastException if the key holds a
          // value of some other non-null type.
          __webViewData = bundle.get("webViewData") as DefaultWebViewFragmentData?
        } else {
          throw UnsupportedOperationException(DefaultWebViewFragmentData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__webViewData == null) {
          throw IllegalArgumentException("Argument \"webViewData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"webViewData\" is missing and does not have an android:defaultValue")
      }
      return DefaultWebViewFragmentArgs(__webViewData)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DefaultWebViewFragmentArgs {
      // This runs the same checks as fromBundle but reads the handle directly, with no class
      // loader setup. The view model below calls it each time it needs the argument.
      val __webViewData : DefaultWebViewFragmentData?
      if (savedStateHandle.contains("webViewData")) {
        if (Parcelable::class.java.isAssignableFrom(DefaultWebViewFragmentData::class.java) ||
            Serializable::class.java.isAssignableFrom(DefaultWebViewFragmentData::class.java)) {
          __webViewData = savedStateHandle.get<DefaultWebViewFragmentData?>("webViewData")
        } else {
          throw UnsupportedOperationException(DefaultWebViewFragmentData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__webViewData == null) {
          throw IllegalArgumentException("Argument \"webViewData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"webViewData\" is missing and does not have an android:defaultValue")
      }
      return DefaultWebViewFragmentArgs(__webViewData)
    }
  }
}
