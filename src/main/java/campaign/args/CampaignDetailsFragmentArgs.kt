/*
 * Holds the navigation arguments for the campaign details screen and rebuilds them from a Bundle
 * through fromBundle. All nine keys are required, and fromBundle checks them in constructor order,
 * throwing on the first one that is missing. A key that is present but holds null simply gives a
 * null property. The two parcel values are read with the generic bundle getter and cast, and the
 * strings are read with getString.
 */
package campaign.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.draveria.android.campaign.CampaignParcel
import de.draveria.android.campaign.HeaderBarBannerParcel
import java.io.Serializable

data class CampaignDetailsFragmentArgs(
    val campaign: CampaignParcel?,
    val headerBarBanner: HeaderBarBannerParcel?,
    val campaignSlug: String?,
    val newsletterSlug: String?,
    val campaignId: String?,
    val targetedCampaign: String?,
    val pdpUrlSku: String?,
    val campaignEndDate: String?,
    val campaignName: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampaignDetailsFragmentArgs {
            // The bundle needs the app class loader before any parcel value is read, so that the
            // custom parcel classes can be unmarshalled.
            bundle.classLoader = CampaignDetailsFragmentArgs::class.java.classLoader
            val __campaign : CampaignParcel?
            if (bundle.containsKey("campaign")) {
                // This test looks at the class, not at the stored value, so for a given
                // CampaignParcel type it always takes the same branch; only the cast below checks
                // the value itself.
                if (Parcelable::class.java.isAssignableFrom(CampaignParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(CampaignParcel::class.java)) {
                // A null stored under the key passes the nullable cast, while a value of another
                // type throws ClassCastException.
                __campaign = bundle.get("campaign") as CampaignParcel?
                } else {
                    throw UnsupportedOperationException(CampaignParcel::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"campaign\" is missing and does not have an android:defaultValue")
            }
            val __headerBarBanner : HeaderBarBannerParcel?
            if (bundle.containsKey("headerBarBanner")) {
                if (Parcelable::class.java.isAssignableFrom(HeaderBarBannerParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(HeaderBarBannerParcel::class.java)) {
                __headerBarBanner = bundle.get("headerBarBanner") as HeaderBarBannerParcel?
                } else {
                    throw UnsupportedOperationException(HeaderBarBannerParcel::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Example: a bundle holding only campaign gets past the first check and throws
                // here, naming headerBarBanner.
                throw IllegalArgumentException("Required argument \"headerBarBanner\" is missing and does not have an android:defaultValue")
            }
            // The seven string arguments below follow the same present-or-throw rule as the
            // parcels, without the type check.
            val __campaignSlug : String?
            if (bundle.containsKey("campaignSlug")) {
                // getString gives null for a stored null or for a value of another type, and
                // either one is kept as a null slug.
                __campaignSlug = bundle.getString("campaignSlug")
            } else {
                throw IllegalArgumentException("Required argument \"campaignSlug\" is missing and does not have an android:defaultValue")
            }
            val __newsletterSlug : String?
            if (bundle.containsKey("newsletterSlug")) {
                __newsletterSlug = bundle.getString("newsletterSlug")
            } else {
                throw IllegalArgumentException("Required argument \"newsletterSlug\" is missing and does not have an android:defaultValue")
            }
            val __campaignId : String?
            if (bundle.containsKey("campaignId")) {
                __campaignId = bundle.getString("campaignId")
            } else {
                throw IllegalArgumentException("Required argument \"campaignId\" is missing and does not have an android:defaultValue")
            }
            val __targetedCampaign : String?
            if (bundle.containsKey("targetedCampaign")) {
                __targetedCampaign = bundle.getString("targetedCampaign")
            } else {
                throw IllegalArgumentException("Required argument \"targetedCampaign\" is missing and does not have an android:defaultValue")
            }
            val __pdpUrlSku : String?
            if (bundle.containsKey("pdpUrlSku")) {
                __pdpUrlSku = bundle.getString("pdpUrlSku")
            } else {
                throw IllegalArgumentException("Required argument \"pdpUrlSku\" is missing and does not have an android:defaultValue")
            }
            val __campaignEndDate : String?
            if (bundle.containsKey("campaignEndDate")) {
                __campaignEndDate = bundle.getString("campaignEndDate")
            } else {
                throw IllegalArgumentException("Required argument \"campaignEndDate\" is missing and does not have an android:defaultValue")
            }
            val __campaignName : String?
            if (bundle.containsKey("campaignName")) {
                __campaignName = bundle.getString("campaignName")
            } else {
                throw IllegalArgumentException("Required argument \"campaignName\" is missing and does not have an android:defaultValue")
            }
            // The arguments are positional and follow the constructor order, so reordering the
            // properties means reordering this call too.
            return CampaignDetailsFragmentArgs(__campaign, __headerBarBanner, __campaignSlug, __newsletterSlug, __campaignId, __targetedCampaign, __pdpUrlSku, __campaignEndDate, __campaignName)
        }
    }
}
