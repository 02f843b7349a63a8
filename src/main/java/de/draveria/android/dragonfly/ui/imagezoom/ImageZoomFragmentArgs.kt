/*
 * Carries the image zoom screen's single non-null navigation argument, stored under the key
 * "content", and converts it to and from a Bundle or a SavedStateHandle. toBundle checks at
 * runtime whether ZoomImageGalleryContent implements Parcelable or Serializable and stores it that
 * way. The two factory methods read the same key back. All three throw
 * UnsupportedOperationException when the type implements neither interface, and the readers also
 * reject a missing key or a null value.
 */
package de.draveria.android.dragonfly.ui.imagezoom

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.draveria.android.dragonfly.domain.entities.common.ZoomImageGalleryContent

data class ImageZoomFragmentArgs(
    val content: ZoomImageGalleryContent
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is always written
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ZoomImageGalleryContent::class.java)) {
            result.putParcelable("content", this.content as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ZoomImageGalleryContent::class.java)) {
            result.putSerializable("content", this.content as java.io.Serializable)
        } else {
            // Reached only when the content type implements neither interface, so no bundle is
            // built at all.
            throw UnsupportedOperationException(
                    ZoomImageGalleryContent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ImageZoomFragmentArgs {
            // Setting the class loader before the read lets the bundle restore the app's own
            // classes when it unparcels the stored value.
            bundle.classLoader = ImageZoomFragmentArgs::class.java.classLoader
            val __content : ZoomImageGalleryContent
            if (bundle.containsKey("content")) {
                if (Parcelable::class.java.isAssignableFrom(ZoomImageGalleryContent::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(ZoomImageGalleryContent::class.java)) {
                    // A key that is present but holds null is rejected, because the property is
                    // non-null and there is no fallback value.
                    __content = bundle.get("content") as ZoomImageGalleryContent?
                            ?: throw IllegalArgumentException("Argument \"content\" is" +
                                                    " marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                            ZoomImageGalleryContent::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // No default exists for this argument, so a bundle built without toBundle or
                // without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"content\" is missing and " +
                    "does not have an android:defaultValue")
            }
            return ImageZoomFragmentArgs(__content)
        }


        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ImageZoomFragmentArgs {
            // Declared nullable but always assigned a non-null value or left by a throw, so the
            // constructor call below receives non-null content.
            val __content : ZoomImageGalleryContent?
            if (savedStateHandle.contains("content")) {
                if (Parcelable::class.java.isAssignableFrom(ZoomImageGalleryContent::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(
                                ZoomImageGalleryContent::class.java
                        )
                ) {
                    // Uses the same key and the same null rule as fromBundle, so a value written
                    // by toBundle can be read through either path.
                    __content = savedStateHandle.get<ZoomImageGalleryContent?>("content")
                            ?: throw IllegalArgumentException("Argument \"content\" is marked as " +
                                        "non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(
                            ZoomImageGalleryContent::class.java.name +
                                    " must implement Parcelable or Serializable" +
                                    " or must be an Enum."
                    )
                }
            } else {
                // Missing-key handling matches fromBundle: an absent entry is an error rather than
                // a default.
                throw IllegalArgumentException("Required argument \"content\" is missing and does " +
                    "not have an android:defaultValue")
            }
            return ImageZoomFragmentArgs(__content)
        }

    }
}
