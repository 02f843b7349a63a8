/*
 * Rebuilds the overlay's navigation arguments from a Bundle. Each of the three keys must be
 * present, or fromBundle throws IllegalArgumentException. A key that is present may still map to
 * null, because every field is nullable.
 */
package app.rating2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.draveria.android.campaign.DeeplinkParcel
import java.io.Serializable

data class AdditionalInfoOverlayArgs(
  val title: String?,
  val copy: String?,
  val deeplink: DeeplinkParcel?
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): AdditionalInfoOverlayArgs {
      // The class loader is set first so that the parcelled deeplink value can be unmarshalled
      // with this module's classes.
      bundle.classLoader = AdditionalInfoOverlayArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __copy : String?
      if (bundle.containsKey("copy")) {
        __copy = bundle.getString("copy")
      } else {
        throw IllegalArgumentException("Required argument \"copy\" is missing and does not have an android:defaultValue")
      }
      val __deeplink : DeeplinkParcel?
      if (bundle.containsKey("deeplink")) {
        // This checks the DeeplinkParcel type itself, not the stored value. It fails only if that
        // class is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(DeeplinkParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(DeeplinkParcel::class.java)) {
          // An unchecked cast: a stored null stays null, and any other type makes the cast throw.
          __deeplink = bundle.get("deeplink") as DeeplinkParcel?
        } else {
          throw UnsupportedOperationException(DeeplinkParcel::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deeplink\" is missing and does not have an android:defaultValue")
      }
      return AdditionalInfoOverlayArgs(__title, __copy, __deeplink)
    }
  }
}
