/*
 * Builds NavDirections for the app's global navigation actions, each pairing a fixed action id
 * with a Bundle of arguments. Callers go only through the companion factories, which choose a
 * private direction class and pass their arguments on unchanged. Each direction builds its Bundle
 * again on every read of arguments. Its equals and hashCode compare the constructor values, so two
 * directions made from equal arguments compare equal and hash alike. The two actions without
 * arguments are returned as ActionOnlyNavDirections.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.callaria.android.domain.category.Category
import com.callaria.android.product.ProductParcel
import java.io.Serializable

class NavigationDirections private constructor() {
    /**
     * Direction for the Llp action; both arguments are optional and are written to the Bundle even
     * when null.
     */
    private class LlpDirection(
        private val llpRoom: String? = null,
        private val llpStyle: String? = null,
    ) : NavDirections {
        /**
         * The action id is fixed per class, so every LlpDirection uses the same id whatever its
         * arguments.
         */
        override val actionId: Int = R.id.actionGlobalLlp

        /**
         * A new Bundle is built on each read, so a caller that edits the returned Bundle changes
         * neither this direction nor later reads.
         */
        override val arguments: Bundle
            get() = Bundle()
                .also {
                    // putString with a null value still stores the key, mapped to null, so the
                    // receiver finds the key present.
                    it.putString("llpRoom", llpRoom)
                    it.putString("llpStyle", llpStyle)
                }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only another LlpDirection can be equal; a different NavDirections type with the same
            // action id is not.
            if (other !is LlpDirection) return false
            if (llpRoom != other.llpRoom) return false
            if (llpStyle != other.llpStyle) return false
            return true
        }

        override fun hashCode(): Int {
            // Null fields hash as 0. For example, with llpRoom null and llpStyle "a" the result is
            // 31 * 0 + 97 = 97.
            var result = llpRoom?.hashCode() ?: 0
            result = 31 * result + (llpStyle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionGlobalLlp(llpRoom=$llpRoom, llpStyle=$llpStyle)"
        }
    }


    /**
     * Direction for the Pdp action, carrying an optional product object together with optional sku
     * and url strings.
     */
    private class PdpDirection(
        private val pdpProduct: ProductParcel? = null,
        private val pdpSku: String? = null,
        private val pdpUrl: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.actionGlobalPdp

        override val arguments: Bundle
            get() = Bundle()
                .also {
                    // Checks at runtime which interface ProductParcel implements, trying
                    // Parcelable before Serializable; if it implements neither, no pdpProduct key
                    // is written.
                    if (Parcelable::class.java.isAssignableFrom(ProductParcel::class.java)) {
                        it.putParcelable("pdpProduct", pdpProduct)
                    } else if (Serializable::class.java.isAssignableFrom(ProductParcel::class.java)) {
                        it.putSerializable("pdpProduct", pdpProduct as Serializable?)
                    }
                    // The sku and url keys are written in every case, null or not, however the
                    // product was stored.
                    it.putString("pdpSku", pdpSku)
                    it.putString("pdpUrl", pdpUrl)
                }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PdpDirection) return false
            if (pdpProduct != other.pdpProduct) return false
            if (pdpSku != other.pdpSku) return false
            if (pdpUrl != other.pdpUrl) return false
            return true
        }

        override fun hashCode(): Int {
            var result = pdpProduct?.hashCode() ?: 0
            result = 31 * result + (pdpSku?.hashCode() ?: 0)
            result = 31 * result + (pdpUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionGlobalPdp(pdpProduct=$pdpProduct, pdpSku=$pdpSku, pdpUrl=$pdpUrl)"
        }
    }


    /**
     * Direction for the Plp action; plpUrl and plpOrigin are non-null, the other strings may be
     * null, and the Boolean always has a value.
     */
    private class PlpDirection(
        private val plpUrl: String,
        private val plpTitle: String?,
        private val plpOrigin: String,
        private val searchQuery: String?,
        private val shouldMapCategoryFilters: Boolean,
        private val originalPlpUrl: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.actionGlobalPlp

        override val arguments: Bundle
            get() = Bundle()
                .also {
                    it.putString("plpUrl", plpUrl)
                    it.putString("plpTitle", plpTitle)
                    it.putString("plpOrigin", plpOrigin)
                    it.putString("searchQuery", searchQuery)
                    // Stored as a primitive Boolean, so this key is always present with true or
                    // false.
                    it.putBoolean("shouldMapCategoryFilters", shouldMapCategoryFilters)
                    it.putString("originalPlpUrl", originalPlpUrl)
                }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlpDirection) return false
            if (plpUrl != other.plpUrl) return false
            if (plpTitle != other.plpTitle) return false
            if (plpOrigin != other.plpOrigin) return false
            if (searchQuery != other.searchQuery) return false
            if (shouldMapCategoryFilters != other.shouldMapCategoryFilters) return false
            if (originalPlpUrl != other.originalPlpUrl) return false
            return true
        }

        override fun hashCode(): Int {
            // plpUrl and plpOrigin are hashed without null checks because their types are
            // non-null.
            var result = plpUrl.hashCode()
            result = 31 * result + (plpTitle?.hashCode() ?: 0)
            result = 31 * result + plpOrigin.hashCode()
            result = 31 * result + (searchQuery?.hashCode() ?: 0)
            // The Boolean adds 1231 for true and 1237 for false before the next multiply by 31.
            result = 31 * result + shouldMapCategoryFilters.hashCode()
            result = 31 * result + (originalPlpUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionGlobalPlp(plpUrl=$plpUrl, plpTitle=$plpTitle, plpOrigin=$plpOrigin, searchQuery=$searchQuery, shouldMapCategoryFilters=$shouldMapCategoryFilters, originalPlpUrl=$originalPlpUrl)"
        }
    }


    /**
     * Direction for the category tree action, with an optional Category object and an optional
     * url.
     */
    private class CategoryTreeDirection(
        private val category: Category? = null,
        private val categoryUrl: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.actionGlobalCategoryTree

        override val arguments: Bundle
            get() = Bundle()
                .also {
                    // Category's interface is checked at runtime and the value is cast to match.
                    // If Category is neither Parcelable nor Serializable, the category key is left
                    // out, while categoryUrl is still written.
                    if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
                        it.putParcelable("category", category as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
                        it.putSerializable("category", category as Serializable?)
                    }
                    it.putString("categoryUrl", categoryUrl)
                }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoryTreeDirection) return false
            if (category != other.category) return false
            if (categoryUrl != other.categoryUrl) return false
            return true
        }

        override fun hashCode(): Int {
            var result = category?.hashCode() ?: 0
            result = 31 * result + (categoryUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionGlobalCategoryTree(category=$category, categoryUrl=$categoryUrl)"
        }
    }


    /**
     * Direction for the studio action, carrying one optional url.
     */
    private class StudioDirection(
        private val url: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.actionGlobalStudio

        override val arguments: Bundle
            get() = Bundle()
                .also {
                    it.putString("url", url)
                }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StudioDirection) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            // A null url hashes to 0, so a StudioDirection without a url has hash 0.
            return url?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionGlobalAcmeStudio(url=$url)"
        }
    }


    /**
     * Direction for the Ldp action; lookUrl is required and non-null, so its hash is just that
     * string's hash.
     */
    private class LdpDirection(
        private val lookUrl: String,
    ) : NavDirections {
        override val actionId: Int = R.id.actionGlobalLdp

        override val arguments: Bundle
            get() = Bundle()
                .also {
                    it.putString("lookUrl", lookUrl)
                }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LdpDirection) return false
            if (lookUrl != other.lookUrl) return false
            return true
        }

        override fun hashCode(): Int {
            return lookUrl.hashCode()
        }

        override fun toString(): String {
            return "ActionGlobalLdp(lookUrl=$lookUrl)"
        }
    }

    companion object {
        /**
         * Returns the action without arguments that is built from the country select action id.
         */
        fun getDefaultAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionGlobalCountrySelect)
        }

        fun llpAction(
            llpRoom: String? = null,
            llpStyle: String? = null,
        ): NavDirections {
            return LlpDirection(llpRoom = llpRoom, llpStyle = llpStyle)
        }

        fun pdpAction(
            pdpProduct: ProductParcel? = null,
            pdpSku: String? = null,
            pdpUrl: String? = null,
        ): NavDirections {
            return PdpDirection(pdpProduct = pdpProduct, pdpSku = pdpSku, pdpUrl = pdpUrl)
        }

        /**
         * Only plpUrl is required. Omitted arguments default to null, except plpOrigin, which
         * defaults to an empty string, and shouldMapCategoryFilters, which defaults to true.
         */
        fun plpAction(
            plpUrl: String,
            plpTitle: String? = null,
            plpOrigin: String = "",
            searchQuery: String? = null,
            shouldMapCategoryFilters: Boolean = true,
            originalPlpUrl: String? = null,
        ): NavDirections {
            // The named arguments map one to one onto PlpDirection's fields.
            return PlpDirection(plpUrl = plpUrl,
                plpTitle = plpTitle,
                plpOrigin = plpOrigin,
                searchQuery = searchQuery,
                shouldMapCategoryFilters = shouldMapCategoryFilters,
                originalPlpUrl = originalPlpUrl)
        }

        fun categoryTreeAction(
            category: Category? = null,
            categoryUrl: String? = null,
        ): NavDirections {
            return CategoryTreeDirection(category = category, categoryUrl = categoryUrl)
        }

        /**
         * Unlike most factories here, url has no default, so callers must pass a value even if it
         * is only null.
         */
        fun studioAction(url: String?): NavDirections {
            return StudioDirection(url = url)
        }

        fun ldpAction(lookUrl: String): NavDirections {
            return LdpDirection(lookUrl = lookUrl)
        }

        /**
         * Another action without arguments, built from the fallback action id.
         */
        fun getFallbackAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionGlobalFallback)
        }
    }
}
