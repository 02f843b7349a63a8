/*
 * Defines the closed set of club analytics events, each pairing a ClubEventType with a screen and
 * handing both to TypedEvent through the ClubEvent constructor. Singleton objects cover fixed
 * views and interactions, while data classes carry per-occurrence payloads such as order totals,
 * product identifiers or caller-chosen labels. Nested sealed groups pin the screen for login,
 * registration and reset-password events, so each member only picks its event type. Because the
 * hierarchy is sealed, an exhaustive when over ClubEvent must handle every subclass, including the
 * nested groups.
 */
package analytics.club

import analytics.club.ClubScreenProvider
import analytics.club.MarkerEvent
import cart.CartProduct
import de.draveria.shared.domain.analytics.segment.ClubEventType
import de.draveria.shared.domain.analytics.segment.ClubScreenType

/**
 * Subclasses redeclare screenType as ClubScreenType. That narrowing compiles only because
 * ClubScreenType is a subtype of ClubScreenProvider.
 */
sealed class ClubEvent(
    override val eventType: ClubEventType,
    override val screenType: ClubScreenProvider,
) : TypedEvent(eventType = eventType, screenType = screenType) {

    /**
     * The caller supplies the screen here, unlike OrderCompleted and ProductViewed, which fix
     * theirs. Only referrer is nullable, so parameters must be passed even when empty.
     */
    data class DeeplinkOpened(
        val url: String,
        val referrer: String?,
        val parameters: Map<String, String>,
        override val screenType: ClubScreenType,
    ) : ClubEvent(ClubEventType.DEEPLINK_OPENED, screenType)

    /**
     * Only orderId and revenue are required. Money values are Strings, so no parsing or rounding
     * happens here. Optional fields default to null, except products, which defaults to an empty
     * list, and the screen is always CHECKOUT.
     */
    data class OrderCompleted(
        val orderId: String,
        val revenue: String,
        val products: List<CartProduct> = emptyList(),
        val checkoutId: String? = null,
        val isUserFirstPurchase: Boolean? = null,
        val affiliation: String? = null,
        val shipping: String? = null,
        val tax: String? = null,
        val discount: String? = null,
        val coupon: String? = null,
        val currency: String? = null,
    ) : ClubEvent(ClubEventType.ORDER_COMPLETED, ClubScreenType.CHECKOUT)

    data class ProductAddedToCart(
        override val slug: String,
        override val sku: String,
        override val quantity: Int,
        val clickSource: ClubScreenType,
        val variantHash: String? = null,
    ) : ClubEvent(
        eventType = ClubEventType.PRODUCT_ADDED_TO_CART,
        screenType = clickSource
    ), ProductEvent {
        /**
         * The constructor receives clickSource as the screen, and this getter returns the same
         * value, so screenType and clickSource can never differ, even after copy(clickSource =
         * ...).
         */
        override val screenType: ClubScreenType get() = clickSource
    }

    /**
     * productsSkusWithPosition holds String-Int pairs, for example listOf("A1" to 0, "B2" to 1).
     * Sorting is the only field that overrides nothing.
     */
    data class ProductListViewed(
        override val listLabel: String,
        override val screenType: ClubScreenType,
        override val productsSkusWithPosition: List<Pair<String, Int>>,
        override val pageLabel: String? = null,
        override val pageType: String? = null,
        val sorting: String? = null,
    ) : ClubEvent(ClubEventType.PRODUCT_LIST_VIEWED, screenType), FilterEvent

    /**
     * Every field except variantHash is required and overrides a property, and the screen is
     * always PDP.
     */
    data class ProductViewed(
        override val sku: String,
        override val name: String,
        override val price: Float,
        override val currency: String,
        override val availableStock: Int,
        override val productId: String,
        val variantHash: String?,
    ) : ClubEvent(ClubEventType.PRODUCT_VIEWED, ClubScreenType.PDP), ProductDetailEvent

    /** Events of the login screen; each one is a fixed interaction or view. */
    sealed class LoginScreenEvent(
        override val eventType: ClubEventType
    ) : ClubEvent(
        eventType = eventType,
        screenType = ClubScreenType.LOGIN
    ) {

        /**
         * Carries no data, so every report of this view is the same instance.
         */
        object LoginFeatureViewed : LoginScreenEvent(
            eventType = ClubEventType.FEATURE_VIEWED
        ), MarkerEvent

        /**
         * Shares its event type and label with RegistrationLoginInteraction; only the LOGIN versus
         * REGISTRATION screen tells them apart.
         */
        object LoginInteraction : LoginScreenEvent(
            eventType = ClubEventType.FEATURE_INTERACTED
        ), CampaignEvent {
            override val interactionLabel: String = "Login"
        }

        object RegisterFromLoginInteraction : LoginScreenEvent(
            eventType = ClubEventType.FEATURE_INTERACTED
        ), CampaignEvent {
            override val interactionLabel: String = "Register"
        }

        object ResetPasswordLoginInteraction : LoginScreenEvent(
            eventType = ClubEventType.FEATURE_INTERACTED
        ), CampaignEvent {
            override val interactionLabel: String = "Reset Password"
        }

        object LoginScreenBlankInteraction : LoginScreenEvent(
            eventType = ClubEventType.FEATURE_INTERACTED
        ), CampaignEvent {
            override val interactionLabel: String = ""
        }
    }

    /** Events of the registration screen; each one is a fixed interaction or view. */
    sealed class RegistrationScreenEvent(
        override val eventType: ClubEventType
    ) : ClubEvent(
        eventType = eventType,
        screenType = ClubScreenType.REGISTRATION
    ) {

        object RegistrationFeatureViewed : RegistrationScreenEvent(
            eventType = ClubEventType.FEATURE_VIEWED
        ), MarkerEvent

        /**
         * Has the same eventType and screen as RegistrationFeatureViewed, so code reading only
         * those two properties cannot tell them apart; the object type still can.
         */
        object RegistrationPageViewed : RegistrationScreenEvent(
            eventType = ClubEventType.FEATURE_VIEWED
        ), MarkerEvent

        object RegistrationLoginInteraction : RegistrationScreenEvent(
            eventType = ClubEventType.FEATURE_INTERACTED
        ), CampaignEvent {
            override val interactionLabel: String = "Login"
        }

        object RegistrationRegisterInteraction : RegistrationScreenEvent(
            eventType = ClubEventType.FEATURE_INTERACTED
        ), CampaignEvent {
            override val interactionLabel: String = "Register"
        }

        object RegistrationCheckboxClick : RegistrationScreenEvent(
            eventType = ClubEventType.FEATURE_INTERACTED
        ), CampaignEvent {
            override val interactionLabel: String = "Checkbox"
        }

        object RegistrationBlankInteraction : RegistrationScreenEvent(
            eventType = ClubEventType.FEATURE_INTERACTED
        ), CampaignEvent {
            override val interactionLabel: String = ""
        }
    }

    /**
     * COP events extend ClubEvent directly rather than through a nested group, so each declaration
     * names the screen itself.
     */
    object CopFeatureViewed : ClubEvent(ClubEventType.FEATURE_VIEWED, screenType = ClubScreenType.COP), MarkerEvent

    object CopFeatureInteraction : ClubEvent(
        eventType = ClubEventType.FEATURE_INTERACTED,
        screenType = ClubScreenType.COP,
    ), CampaignEvent {
        override val interactionLabel: String = ""
    }

    /**
     * Both label and screen come from the caller, and as a data class, two clicks with equal
     * values compare equal.
     */
    data class BottomNavigationClick(
        override val interactionLabel: String,
        override val screenType: ClubScreenType
    ) : ClubEvent(
        eventType = ClubEventType.FEATURE_INTERACTED,
        screenType = screenType
    ), CampaignEvent

    /**
     * The screen is fixed to MY_ACCOUNT, so only the label varies between instances.
     */
    data class MyAccountOptionClick(
        override val interactionLabel: String
    ) : ClubEvent(
        eventType = ClubEventType.FEATURE_INTERACTED,
        screenType = ClubScreenType.MY_ACCOUNT
    ), CampaignEvent

    /**
     * Always reported on COP, whatever the caller's screen, unlike SpaceSwitcherClick, which takes
     * its screen as a parameter.
     */
    data class SpaceSwitchTooltipClick(
        override val interactionLabel: String
    ) : ClubEvent(
        eventType = ClubEventType.FEATURE_INTERACTED,
        screenType = ClubScreenType.COP
    ), CampaignEvent

    /** Events of the reset password screen. */
    sealed class ResetPasswordScreenEvent(
        override val eventType: ClubEventType
    ) : ClubEvent(
        eventType = eventType,
        screenType = ClubScreenType.RESET_PASSWORD
    ) {

        object ResetPasswordBlankInteraction : ResetPasswordScreenEvent(
            eventType = ClubEventType.FEATURE_INTERACTED
        ), CampaignEvent {
            override val interactionLabel: String = ""
        }

        object ResetPasswordSavePasswordInteraction : ResetPasswordScreenEvent(
            eventType = ClubEventType.FEATURE_INTERACTED
        ), CampaignEvent {
            override val interactionLabel: String = "Save Password"
        }

        /**
         * The only data class in a nested group. Its label is a plain property rather than an
         * interactionLabel override, because it implements MarkerEvent, not CampaignEvent.
         */
        data class ResetPasswordOverlayViewed(
            val label: String
        ) : ResetPasswordScreenEvent(
            eventType = ClubEventType.FEATURE_VIEWED
        ), MarkerEvent
    }

    /**
     * Has the same shape and event type as BottomNavigationClick, so only the class separates the
     * two in a when over types.
     */
    data class SpaceSwitcherClick(
        override val interactionLabel: String,
        override val screenType: ClubScreenType
    ) : ClubEvent(
        eventType = ClubEventType.FEATURE_INTERACTED,
        screenType = screenType
    ), CampaignEvent
}
