/*
 * Reads the add-on list screen's navigation arguments back from a Bundle and compares them by
 * value. fromBundle requires three keys (the add-on product parcels, a link and a main simple SKU)
 * and throws IllegalArgumentException when any of them is absent or null. equals and hashCode are
 * written out so the parcel array is compared by content rather than by identity.
 */
package addonlist

import android.os.Bundle
import androidx.navigation.NavArgs
import com.callaria.android.product.AddOnPageProductParcel

data class AddOnProductListFragmentArgs(
    val addOnProductInfoList: Array<AddOnPageProductParcel>,
    val addOnProductLink: String,
    val mainSimpleSku: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOnProductListFragmentArgs {
            // The bundle needs a class loader that knows the app's Parcelable classes before the
            // array can be read.
            bundle.classLoader = AddOnProductListFragmentArgs::class.java.classLoader

            // The checks run in declaration order, so when several keys are missing only the first
            // one, addOnProductInfoList, is reported.
            val addOnProductInfoList = if (bundle.containsKey("addOnProductInfoList")) {
                // Each element is cast to AddOnPageProductParcel, and an element of any other type
                // throws ClassCastException instead.
                bundle.getParcelableArray("addOnProductInfoList")?.map { it as AddOnPageProductParcel }
                    ?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"addOnProductInfoList\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"addOnProductInfoList\" is missing and does not have an android:defaultValue")
            }

            val addOnProductLink = if (bundle.containsKey("addOnProductLink")) {
                bundle.getString("addOnProductLink")
                    ?: throw IllegalArgumentException("Argument \"addOnProductLink\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"addOnProductLink\" is missing and does not have an android:defaultValue")
            }

            val mainSimpleSku = if (bundle.containsKey("mainSimpleSku")) {
                bundle.getString("mainSimpleSku")
                    ?: throw IllegalArgumentException("Argument \"mainSimpleSku\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"mainSimpleSku\" is missing and does not have an android:defaultValue")
            }

            return AddOnProductListFragmentArgs(addOnProductInfoList, addOnProductLink, mainSimpleSku)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddOnProductListFragmentArgs) return false

        // Arrays compare by contents here, so two args holding separate arrays with the same
        // contents are equal.
        if (!addOnProductInfoList.contentEquals(other.addOnProductInfoList)) return false
        if (addOnProductLink != other.addOnProductLink) return false
        if (mainSimpleSku != other.mainSimpleSku) return false

        return true
    }

    /**
     * Built from contentHashCode so that args which are equal by contents also hash alike, with
     * each field folded in using the factor 31.
     */
    override fun hashCode(): Int {
        var result = addOnProductInfoList.contentHashCode()
        result = 31 * result + addOnProductLink.hashCode()
        result = 31 * result + mainSimpleSku.hashCode()
        return result
    }
}
