/*
 * Builds the navigation directions that open the additional-info overlay, campaign details, the
 * cart timer dialog and product details. Callers go through the Factory functions, which only hand
 * their arguments to private classes. Each class reports a fixed action id and packs its fields
 * into a fresh Bundle every time arguments is read. Parcel-typed fields are stored as Parcelable
 * or Serializable, depending on what their class implements, checked at runtime. Two directions of
 * the same class are equal exactly when every argument is equal, and hashCode folds the same
 * fields.
 */
package app.campaign2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.draveria.android.campaign.CampaignParcel
import de.draveria.android.campaign.DeeplinkParcel
import de.draveria.android.campaign.HeaderBarBannerParcel
import com.callaria.android.product.ProductParcel
import java.io.Serializable

class NavigationActions {

    /**
     * This is a named companion, so Kotlin callers write NavigationActions.createX(...). Callers
     * only ever get the NavDirections interface back, never the private classes.
     */
    companion object Factory {

        /**
         * Title and copy are written as strings. The deeplink goes in as a parcel, so its class
         * must implement Parcelable or Serializable, or reading arguments throws.
         */
        fun createAdditionalInfoOverlay(
            title: String?,
            copy: String?,
            deeplink: DeeplinkParcel?
        ): NavDirections {
            return AdditionalInfoOverlayAction(title, copy, deeplink)
        }

        /**
         * Arguments go into the constructor in the same order, and any of them may be null. A null
         * parcel or string is still written to the bundle under its key.
         */
        fun createCampaignDetails(
            campaign: CampaignParcel?,
            headerBarBanner: HeaderBarBannerParcel?,
            campaignSlug: String?,
            newsletterSlug: String?,
            campaignId: String?,
            targetedCampaign: String?,
            pdpUrlSku: String?,
            campaignEndDate: String?,
            campaignName: String?
        ): NavDirections {
            return CampaignDetailsAction(
                campaign,
                headerBarBanner,
                campaignSlug,
                newsletterSlug,
                campaignId,
                targetedCampaign,
                pdpUrlSku,
                campaignEndDate,
                campaignName
            )
        }

        /**
         * This always passes the message through, so the constructor's null default applies only
         * when the class is built without an argument.
         */
        fun createCartTimerDialog(deliveryMessage: String?): NavDirections {
            return CartTimerDialogAction(deliveryMessage)
        }

        /**
         * The order here is matched one-to-one by ProductDetailsAction. Most neighbours are
         * String?, so swapping two of them still compiles but puts values under the wrong keys.
         */
        fun createProductDetails(
            productSku: String?,
            campaignSlug: String?,
            urlKey: String?,
            campaignName: String?,
            campaignEndDate: String?,
            campaignNewsletterSlug: String?,
            product: ProductParcel?
        ): NavDirections {
            return ProductDetailsAction(
                productSku,
                campaignSlug,
                urlKey,
                campaignName,
                campaignEndDate,
                campaignNewsletterSlug,
                product
            )
        }
    }

    /**
     * Holds the overlay's title, copy and deeplink and turns them into navigation arguments.
     */
    private class AdditionalInfoOverlayAction(
        val title: String?,
        val copy: String?,
        val deeplink: DeeplinkParcel?
    ) : NavDirections {

        /**
         * navigate(NavDirections) reads this id together with arguments. It is the same for every
         * instance of the class.
         */
        override val actionId: Int = R.id.global_action_to_additional_info_overlay

        /**
         * This is a getter, not a stored value, so every read builds a new Bundle from the fields.
         * Changing a returned bundle does not affect the action.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("title", this.title)
                bundle.putString("copy", this.copy)
                // The test is on the declared class, not on the deeplink value. It therefore takes
                // the same branch on every call and also runs when deeplink is null. The nullable
                // cast lets a null value through.
                if (Parcelable::class.java.isAssignableFrom(DeeplinkParcel::class.java)) {
                    bundle.putParcelable("deeplink", this.deeplink as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeeplinkParcel::class.java)) {
                    bundle.putSerializable("deeplink", this.deeplink as Serializable?)
                } else {
                    // This is reached only if DeeplinkParcel implements neither interface. In that
                    // case every read of arguments throws, even for a null deeplink.
                    throw UnsupportedOperationException(
                        DeeplinkParcel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }

        /**
         * Checks identity first, then the exact class, then each field in declaration order. Each
         * field uses its own equals, so distinct objects with equal text and equal deeplinks
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // javaClass compares runtime classes, so an action of another class is never equal,
            // even with matching fields.
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            val that = other as AdditionalInfoOverlayAction
            if (this.title != that.title) {
                return false
            }
            if (this.copy != that.copy) {
                return false
            }
            return (this.deeplink == that.deeplink)
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier fold, with null counted as 0. Example: with title and
            // deeplink null and copy hashing to h, the result is (31*0 + h)*31 + 0 = 31h. With all
            // three null it is 0.
            var result = title?.hashCode() ?: 0
            result = 31 * result + (copy?.hashCode() ?: 0)
            result = 31 * result + (deeplink?.hashCode() ?: 0)
            return result
        }

        /**
         * The label uses the global action's name rather than the class name, so log output reads
         * GlobalActionToAdditionalInfoOverlay(...).
         */
        override fun toString() =
            "GlobalActionToAdditionalInfoOverlay(" +
                    "title=$title, " +
                    "copy=$copy, " +
                    "deeplink=$deeplink" +
                    ")"
    }

    /**
     * Carries every argument for campaign details: two optional parcels and seven optional
     * strings.
     */
    private class CampaignDetailsAction(
        val campaign: CampaignParcel?,
        val headerBarBanner: HeaderBarBannerParcel?,
        val campaignSlug: String?,
        val newsletterSlug: String?,
        val campaignId: String?,
        val targetedCampaign: String?,
        val pdpUrlSku: String?,
        val campaignEndDate: String?,
        val campaignName: String?
    ) : NavDirections {

        override val actionId: Int = R.id.global_action_to_campaign_details_fragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The campaign check runs first, then the header bar banner check, both before any
                // string is added. A failure at either throws, and no partial bundle is returned.
                if (Parcelable::class.java.isAssignableFrom(CampaignParcel::class.java)) {
                    bundle.putParcelable("campaign", this.campaign as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CampaignParcel::class.java)) {
                    bundle.putSerializable("campaign", this.campaign as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        CampaignParcel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(HeaderBarBannerParcel::class.java)) {
                    bundle.putParcelable("headerBarBanner", this.headerBarBanner as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(HeaderBarBannerParcel::class.java)
                ) {
                    bundle.putSerializable("headerBarBanner", this.headerBarBanner as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        HeaderBarBannerParcel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Each key here matches its property name. A null string is still stored, so the
                // key is present with a null value.
                bundle.putString("campaignSlug", this.campaignSlug)
                bundle.putString("newsletterSlug", this.newsletterSlug)
                bundle.putString("campaignId", this.campaignId)
                bundle.putString("targetedCampaign", this.targetedCampaign)
                bundle.putString("pdpUrlSku", this.pdpUrlSku)
                bundle.putString("campaignEndDate", this.campaignEndDate)
                bundle.putString("campaignName", this.campaignName)

                return bundle
            }

        /**
         * Compares all nine fields in constructor order and returns false at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            val that = other as CampaignDetailsAction
            if (this.campaign != that.campaign) {
                return false
            }
            if (this.headerBarBanner != that.headerBarBanner) {
                return false
            }
            if (this.campaignSlug != that.campaignSlug) {
                return false
            }
            if (this.newsletterSlug != that.newsletterSlug) {
                return false
            }
            if (this.campaignId != that.campaignId) {
                return false
            }
            if (this.targetedCampaign != that.targetedCampaign) {
                return false
            }
            if (this.pdpUrlSku != that.pdpUrlSku) {
                return false
            }
            if (this.campaignEndDate != that.campaignEndDate) {
                return false
            }
            return this.campaignName == that.campaignName
        }

        /**
         * Any fold order keeps equal actions hashing alike, but every field that equals compares
         * must be included here.
         */
        override fun hashCode(): Int {
            var result = campaign?.hashCode() ?: 0
            result = 31 * result + (headerBarBanner?.hashCode() ?: 0)
            result = 31 * result + (campaignSlug?.hashCode() ?: 0)
            result = 31 * result + (newsletterSlug?.hashCode() ?: 0)
            result = 31 * result + (campaignId?.hashCode() ?: 0)
            result = 31 * result + (targetedCampaign?.hashCode() ?: 0)
            result = 31 * result + (pdpUrlSku?.hashCode() ?: 0)
            result = 31 * result + (campaignEndDate?.hashCode() ?: 0)
            result = 31 * result + (campaignName?.hashCode() ?: 0)
            return result
        }

        override fun toString() =
            "GlobalActionToCampaignDetailsFragment(" +
                    "campaign=$campaign, " +
                    "headerBarBanner=$headerBarBanner, " +
                    "campaignSlug=$campaignSlug, " +
                    "newsletterSlug=$newsletterSlug, " +
                    "campaignId=$campaignId, " +
                    "targetedCampaign=$targetedCampaign, " +
                    "pdpUrlSku=$pdpUrlSku, " +
                    "campaignEndDate=$campaignEndDate, " +
                    "campaignName=$campaignName" +
                    ")"
    }

    /**
     * This is the only action with a default argument, so building it without one leaves
     * deliveryMessage null.
     */
    private class CartTimerDialogAction(val deliveryMessage: String? = null) : NavDirections {

        override val actionId: Int = R.id.global_action_to_cart_timer_dialog

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The key is snake_case, unlike the camelCase property and the keys of the other
                // actions.
                bundle.putString("delivery_message", this.deliveryMessage)
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            val that = other as CartTimerDialogAction
            // Equality rests on the single message field alone, so two dialogs with null messages
            // are equal.
            return this.deliveryMessage == that.deliveryMessage
        }

        override fun hashCode(): Int {
            // A null message hashes to 0.
            return deliveryMessage?.hashCode() ?: 0
        }

        override fun toString() =
            "GlobalActionToCartTimerDialog(" +
                    "deliveryMessage=$deliveryMessage" +
                    ")"
    }

    /**
     * Carries six optional strings and an optional product parcel for the product details
     * destination.
     */
    private class ProductDetailsAction(
        val productSku: String?,
        val campaignSlug: String?,
        val urlKey: String?,
        val campaignName: String?,
        val campaignEndDate: String?,
        val campaignNewsletterSlug: String?,
        val product: ProductParcel?
    ) : NavDirections {

        override val actionId: Int = R.id.global_action_to_product_details_fragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("productSku", this.productSku)
                bundle.putString("campaignSlug", this.campaignSlug)
                bundle.putString("urlKey", this.urlKey)
                bundle.putString("campaignName", this.campaignName)
                bundle.putString("campaignEndDate", this.campaignEndDate)
                bundle.putString("campaignNewsletterSlug", this.campaignNewsletterSlug)
                // The strings are already written when this class check runs. If ProductParcel
                // fails both tests, the throw discards that bundle and nothing is returned.
                if (Parcelable::class.java.isAssignableFrom(ProductParcel::class.java)) {
                    bundle.putParcelable("product", this.product as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ProductParcel::class.java)) {
                    bundle.putSerializable("product", this.product as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        ProductParcel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return bundle
            }

        /**
         * Compares fields in constructor order, with product last, using ProductParcel's own
         * equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            val that = other as ProductDetailsAction
            if (this.productSku != that.productSku) {
                return false
            }
            if (this.campaignSlug != that.campaignSlug) {
                return false
            }
            if (this.urlKey != that.urlKey) {
                return false
            }
            if (this.campaignName != that.campaignName) {
                return false
            }
            if (this.campaignEndDate != that.campaignEndDate) {
                return false
            }
            if (this.campaignNewsletterSlug != that.campaignNewsletterSlug) {
                return false
            }
            return (this.product == that.product)
        }

        /**
         * Example: with only productSku set, hashing to s, the result is s multiplied by 31 six
         * times, s*31^6 in Int arithmetic. That product wraps silently on overflow.
         */
        override fun hashCode(): Int {
            var result = productSku?.hashCode() ?: 0
            result = 31 * result + (campaignSlug?.hashCode() ?: 0)
            result = 31 * result + (urlKey?.hashCode() ?: 0)
            result = 31 * result + (campaignName?.hashCode() ?: 0)
            result = 31 * result + (campaignEndDate?.hashCode() ?: 0)
            result = 31 * result + (campaignNewsletterSlug?.hashCode() ?: 0)
            result = 31 * result + (product?.hashCode() ?: 0)
            return result
        }

        override fun toString() =
            "GlobalActionToProductDetailsFragment(" +
                    "productSku=$productSku, " +
                    "campaignSlug=$campaignSlug, " +
                    "urlKey=$urlKey, " +
                    "campaignName=$campaignName, " +
                    "campaignEndDate=$campaignEndDate, " +
                    "campaignNewsletterSlug=$campaignNewsletterSlug, " +
                    "product=$product" +
                    ")"
    }
}
