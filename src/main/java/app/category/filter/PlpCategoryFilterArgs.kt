/*
 * Holds the one required argument, filterName, read from a navigation Bundle.
 */
package app.category.filter

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlpCategoryFilterArgs(
    val filterName: String
) : NavArgs {
    override fun toString(): String {
        return "PlpCategoryFilterFragmentArgs(filterName=$filterName)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlpCategoryFilterArgs {
            bundle.classLoader = PlpCategoryFilterArgs::class.java.classLoader
            val filterName: String
            // A missing filterName key and one stored as null both throw IllegalArgumentException,
            // so the returned args always carry a non-null name.
            if (bundle.containsKey("filterName")) {
                filterName = bundle.getString("filterName")
                    ?: throw IllegalArgumentException("Argument \"filterName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"filterName\" is missing and does not have an android:defaultValue")
            }
            return PlpCategoryFilterArgs(filterName)
        }
    }
}
