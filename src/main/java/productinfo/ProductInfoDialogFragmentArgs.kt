/*
 * Carries the product info dialog's one navigation argument and moves it to and from a Bundle
 * under the key "productInfoDialogData". Both directions throw UnsupportedOperationException if
 * the data class is neither Parcelable nor Serializable; fromBundle also throws
 * IllegalArgumentException when the key is missing or maps to null.
 */
package productinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData
import java.io.Serializable

data class ProductInfoDialogFragmentArgs(
  val productInfoDialogData: ProductInfoDialogData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the class rather than the instance, so every call takes the same branch;
    // Parcelable is preferred when both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(ProductInfoDialogData::class.java)) {
      result.putParcelable("productInfoDialogData", this.productInfoDialogData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductInfoDialogData::class.java)) {
      result.putSerializable("productInfoDialogData", this.productInfoDialogData as Serializable)
    } else {
      throw UnsupportedOperationException(ProductInfoDialogData::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductInfoDialogFragmentArgs {
      // Set before any read so the bundle can resolve the stored custom type when unparcelling.
      bundle.classLoader = ProductInfoDialogFragmentArgs::class.java.classLoader
      val _arg: ProductInfoDialogData?
      if (bundle.containsKey("productInfoDialogData")) {
        if (!Parcelable::class.java.isAssignableFrom(ProductInfoDialogData::class.java) &&
            !Serializable::class.java.isAssignableFrom(ProductInfoDialogData::class.java)) {
          throw UnsupportedOperationException(ProductInfoDialogData::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Bundle.get returns null for a key stored with a null value, which the next check
        // rejects.
        _arg =
          bundle.get("productInfoDialogData") as ProductInfoDialogData?
        if (_arg == null) {
          throw IllegalArgumentException("Argument \"productInfoDialogData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productInfoDialogData\" is missing and does not have an android:defaultValue")
      }

      return ProductInfoDialogFragmentArgs(_arg)
    }
  }
}
