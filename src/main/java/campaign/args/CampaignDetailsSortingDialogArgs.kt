/*
 * Holds the navigation arguments for the campaign sorting dialog, a single Sorting value. A
 * missing key falls back to Sorting.STANDARD, while a key that is present with a null value is
 * rejected.
 */
package campaign.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.draveria.domain.entities.campaign.Sorting
import java.io.Serializable

data class CampaignDetailsSortingDialogArgs(
    val sortingType: Sorting = Sorting.STANDARD
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampaignDetailsSortingDialogArgs {
            bundle.classLoader = CampaignDetailsSortingDialogArgs::class.java.classLoader
            val __sortingType : Sorting?
            if (bundle.containsKey("sortingType")) {
                if (Parcelable::class.java.isAssignableFrom(Sorting::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sorting::class.java)) {
                __sortingType = bundle.get("sortingType") as Sorting?
                if (__sortingType == null) {
                    throw IllegalArgumentException("Argument \"sortingType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Sorting::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                 // Example: an empty bundle yields
                 // CampaignDetailsSortingDialogArgs(Sorting.STANDARD), the same as the constructor
                 // default.
                 __sortingType = Sorting.STANDARD
            }
            return CampaignDetailsSortingDialogArgs(__sortingType)
        }
    }
}
