/*
 * Builds the navigation actions that lead out of the campaign details screen. Each factory in the
 * companion wraps its arguments in a private data class implementing NavDirections, which pairs a
 * fixed action id with a Bundle. The sorting action decides at runtime whether to store its enum
 * as Parcelable or Serializable. The dialog action stores its five strings under keys spelled like
 * their parameters.
 */
package de.draveria.android.campaign.cdp

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import app.campaign2.ResourceIdsPrimary
import de.draveria.domain.entities.campaign.Sorting
import java.io.Serializable

/**
 * Holder class for containing all the possible navigation paths from [CampaignDetailsFragment]
 */
class CampaignDetailsFragmentDirections {
    /**
     * Callers only ever get the NavDirections interface; the concrete action classes stay private to
     * this holder.
     */
    companion object {
        /**
         * The sorting value is passed straight through; the STANDARD default on the data class is
         * not used by this factory, which always supplies a value.
         */
        fun toCampaignDetailsSortingDialog(sortingType: Sorting): NavDirections =
            ActionCampaignDetailsFragmentToCampaignDetailsSortingDialog(sortingType)

        fun toChristmasDialogFragment(
            headerText: String,
            message: String,
            description1: String,
            description2: String,
            description3: String
        ): NavDirections = ActionCampaignDetailsFragmentToChristmasDialogFragment(
            headerText,
            message,
            description1,
            description2,
            description3
        )
    }

    private data class ActionCampaignDetailsFragmentToCampaignDetailsSortingDialog(
        private val sortingType: Sorting = Sorting.STANDARD,
    ) : NavDirections {
        override val actionId: Int =
            ResourceIdsPrimary.actionCampaignDetailsFragmentToCampaignDetailsSortingDialog

        /**
         * A fresh Bundle is built on every read of arguments, so changes a caller makes to the
         * returned Bundle never reach the action's stored values.
         */
        override val arguments: Bundle get() = Bundle().apply {
            // If Sorting implements neither Parcelable nor Serializable, neither branch runs and
            // the Bundle comes back empty, with no sortingType key at all.
            if (Parcelable::class.java.isAssignableFrom(Sorting::class.java)) {
                putParcelable("sortingType", sortingType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Sorting::class.java)) {
                putSerializable("sortingType", sortingType as Serializable)
            }
        }
    }

    /**
     * As a data class, two actions holding the same five strings compare equal and hash alike.
     */
    private data class ActionCampaignDetailsFragmentToChristmasDialogFragment(
        private val headerText: String,
        private val message: String,
        private val description1: String,
        private val description2: String,
        private val description3: String
    ) : NavDirections {
        override val actionId: Int =
            ResourceIdsPrimary.actionCampaignDetailsFragmentToChristmasDialogFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("headerText", headerText)
            putString("message", message)
            putString("description1", description1)
            putString("description2", description2)
            putString("description3", description3)
        }
    }
}
