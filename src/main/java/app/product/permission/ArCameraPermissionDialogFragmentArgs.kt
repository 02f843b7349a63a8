/*
 * Navigation arguments for the AR camera permission dialog, holding one required product parcel
 * that is read from a Bundle under the key "simple". Equality, hash and string form depend only on
 * that parcel. fromBundle is the static entry point: it checks that the key exists, then that the
 * type can travel in a Bundle, and only then builds the object.
 */
package app.product.permission

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.callaria.android.product.ProductParcel
import java.io.Serializable

class ArCameraPermissionDialogFragmentArgs(
    val simple: ProductParcel,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ArCameraPermissionDialogFragmentArgs

        if (this.simple != other.simple) return false

        return true
    }

    override fun hashCode(): Int {
        return simple.hashCode()
    }

    override fun toString(): String {
        return "ArCameraPermissionDialogFragmentArgs(simple=$simple)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArCameraPermissionDialogFragmentArgs {
            // The class loader is set before any read so that the parcel class can be resolved.
            bundle.classLoader = ArCameraPermissionDialogFragmentArgs::class.java.classLoader
            // A missing key fails here, before any read, because the argument has no default.
            if (!bundle.containsKey("simple")) {
                throw IllegalArgumentException("Required argument \"simple\" is missing and does not have an android:defaultValue")
            }
            // The check depends only on the ProductParcel class, so the outcome is the same on
            // every call; if it fails, an UnsupportedOperationException is thrown.
            if (Parcelable::class.java.isAssignableFrom(ProductParcel::class.java) || Serializable::class.java.isAssignableFrom(
                    ProductParcel::class.java
                )) {
                // A stored null raises IllegalArgumentException through the elvis, while a value
                // of another type fails the cast with ClassCastException.
                val simple = bundle.get("simple") as ProductParcel?
                    ?: throw IllegalArgumentException("Argument \"simple\" is marked as non-null but was passed a null value.")
                return ArCameraPermissionDialogFragmentArgs(simple)
            } else {
                throw UnsupportedOperationException(ProductParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
