/*
 * Builds the navigation direction from the recently viewed screen to the variant selection dialog,
 * with the variant parcels as its only argument.
 */
package de.draveria.android.recentlyviewed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import res.R

class RecentlyViewedFragmentDirections private constructor() {
    private data class ActionRecentlyViewedFragmentToRvpVariantSelectionDialog(
        val items: Array<RecentlyViewedProductVariantParcel>,
    ) : NavDirections {
        override val actionId: Int = R.id.variant_selection_action

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The arguments getter builds a new Bundle on every read. The cast is needed
                // because putParcelableArray takes Array<Parcelable> and Kotlin arrays are
                // invariant.
                result.putParcelableArray("items", this.items as Array<Parcelable>)
                return result
            }
    }

    companion object {
        fun toVariantSelection(items: Array<RecentlyViewedProductVariantParcel>): NavDirections =
            ActionRecentlyViewedFragmentToRvpVariantSelectionDialog(items)
    }
}
