/*
 * Reads the category filter screen's arguments from a navigation Bundle and prints them.
 * fromBundle requires all three keys to be present. category and appliedFilter may hold null, but
 * filterName may not, and each missing or null-violating argument throws IllegalArgumentException.
 */
package app.category.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.callaria.android.domain.category.Category
import com.callaria.android.domain.entity.AppliedFilter
import java.io.Serializable

data class CategoryFilterNavArgs(
    val category: Category?,
    val appliedFilter: AppliedFilter?,
    val filterName: String
) : NavArgs {
    /**
     * Lists the three arguments in declaration order under a fixed label.
     */
    override fun toString(): String {
        return ("PlpCategoryFilterSelectionFragmentArgs(category="
                + this.category
                + ", appliedFilter="
            + this.appliedFilter
                + ", filterName="
            + this.filterName
                + ")")
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFilterNavArgs {
            // Setting the class loader lets the Bundle unparcel the app's own Parcelable or
            // Serializable types.
            bundle.classLoader = CategoryFilterNavArgs::class.java.classLoader
            val category: Category?
            if (bundle.containsKey("category")) {
                // A runtime check that Category can be stored in a Bundle at all, throwing
                // UnsupportedOperationException otherwise; a present key holding null passes and
                // gives a null category.
                if (!Parcelable::class.java.isAssignableFrom(Category::class.java)
                    && !Serializable::class.java.isAssignableFrom(Category::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Category::class.java
                            .getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                category = bundle.get("category") as Category?
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }

            val appliedFilter: AppliedFilter?
            if (bundle.containsKey("appliedFilter")) {
                // The same type check and null handling apply to AppliedFilter.
                if (!Parcelable::class.java.isAssignableFrom(AppliedFilter::class.java)
                    && !Serializable::class.java.isAssignableFrom(AppliedFilter::class.java)
                ) {
                    throw UnsupportedOperationException(
                        AppliedFilter::class.java
                            .getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                appliedFilter = bundle.get("appliedFilter") as AppliedFilter?
            } else {
                throw IllegalArgumentException("Required argument \"appliedFilter\" is missing and does not have an android:defaultValue")
            }

            // filterName is the only non-null argument, so both a missing key and a stored null
            // throw, each with its own message.
            return if (bundle.containsKey("filterName")) {
                val filterName = bundle.getString("filterName")
                    ?: throw IllegalArgumentException("Argument \"filterName\" is marked as non-null but was passed a null value.")
                CategoryFilterNavArgs(category, appliedFilter, filterName)
            } else {
                throw IllegalArgumentException("Required argument \"filterName\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
