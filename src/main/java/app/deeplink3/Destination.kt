/*
 * A closed set of navigation targets, each carrying the arguments its screen needs plus flags for
 * clearing the back stack, marking a push origin, transitioning to the screen and starting a new
 * task. Each target is a ViewState. Subclasses redeclare the flags they care about, and those
 * overrides are what callers read. Targets that do not redeclare a flag keep the base default.
 */
package app.deeplink3

import app.core.mvi.ViewState

/**
 * The private constructor means only the nested types below can extend Destination. The defaults
 * apply when a subclass does not override: clearStack true, and isFromPush, transitionToScreen and
 * newTask false.
 */
sealed class Destination private constructor(
    private val loginHash: String? = null,
    open val clearStack: Boolean = true,
    open val isFromPush: Boolean = false,
    open val transitionToScreen: Boolean = false,
    open var newTask: Boolean = false
) : ViewState {

    /**
     * An empty companion gives extension functions a Destination.name receiver.
     */
    companion object
    /**
     * As a singleton with no overrides, Home reads clearStack true and every other flag false.
     */
    object Home : Destination()
    object Back : Destination()

    /**
     * Unlike most targets, this one defaults clearStack to false and forwards it to the base.
     */
    data class ToRecentlyViewedProducts(
        override val clearStack: Boolean = false
    ) : Destination(clearStack = clearStack)

    /**
     * Because newTask is a var in a data class, changing it after construction also changes equals
     * and hashCode for that instance.
     */
    data class ToPdp(
        val urlKey: String,
        private val loginHash: String? = null,
        override val clearStack: Boolean = true,
        override var newTask: Boolean = false,
        val campaignName: String? = null,
        val campaignSlug: String,
        val campaignEndDate: String? = null,
        val withCdpBackstack: Boolean = false
    ) : Destination(loginHash, clearStack)

    data class ToPdpBySku(
        val sku: String,
        private val loginHash: String? = null,
        override val clearStack: Boolean = false,
        override var newTask: Boolean = false,
        val campaignSlug: String? = null
    ) : Destination(loginHash, clearStack)

    data class ToCart(
        private val loginHash: String? = null,
        override val clearStack: Boolean = true,
        override var newTask: Boolean = false
    ) : Destination(loginHash, clearStack)

    data class ToLiveShopping(val liveStreamUrl: String) : Destination()

    data class ToFenlaVel(val fromCookieConsentBanner: Boolean = false) : Destination()

    /**
     * newsletterSlug defaults to campaignSlug, so ToCdp("summer") yields newsletterSlug "summer"
     * and tc "".
     */
    data class ToCdp(
        val campaignSlug: String,
        val tc: String = "",
        val newsletterSlug: String = campaignSlug,
        private val loginHash: String? = null,
        override val clearStack: Boolean = true,
        override var newTask: Boolean = false
    ) : Destination(loginHash, clearStack)

    data class ToCop(
        val doiKey: String? = null,
        private val loginHash: String? = null,
        override val clearStack: Boolean = true,
        override var newTask: Boolean = false
    ) : Destination(loginHash, clearStack)

    data class ToCup(
        val campaignPosition: Int = 0,
        private val loginHash: String? = null,
        override val clearStack: Boolean = true,
        override var newTask: Boolean = false
    ) : Destination(loginHash, clearStack)

    /**
     * clearStack is overridden here, so it reads false when passed false, even though
     * Destination() receives the default true.
     */
    data class ToLoginRegistration(
        val doiKey: String? = null,
        override val clearStack: Boolean = true
    ) : Destination()

    /**
     * This is the only UrlDestination shown; it hands url and clearStack to that base. isFromPush
     * and newTask are read from its own overrides.
     */
    data class OpenMobileWebsite(
        val url: String,
        override val clearStack: Boolean = true,
        override val isFromPush: Boolean = false,
        override var newTask: Boolean = false,
    ) : UrlDestination(url, clearStack)

    data class ToCheckout(val url: String) : Destination()

    data class ProcessNewsletterUrl(
        val url: String,
        val referrer: String?,
        private val loginHash: String? = null,
        override val clearStack: Boolean = true,
        override var newTask: Boolean = false
    ) : Destination(loginHash, clearStack)

    data class ToExternalApp(
        val uri: String,
        val packageName: String,
    ) : Destination()

    /**
     * ToResetPassword is the only target that overrides transitionToScreen, and it defaults that
     * flag to true.
     */
    data class ToResetPassword(
        override val clearStack: Boolean = false,
        override val transitionToScreen: Boolean = true,
        override var newTask: Boolean = false,
        val email: String? = null,
        val redirect: String? = null
    ) : Destination()

    data class ToWebOverlay(
        val url: String,
        val titleId: Int? = null,
        val queryParams: Map<String, String> = emptyMap(),
        override val clearStack: Boolean = false,
        override var newTask: Boolean = false,
        override val isFromPush: Boolean = false,
    ) : Destination()

    data class ToExternalAppRequest(
        val resolveInfoUri: String
    ) : Destination()

    data class ToShop(
        val url: String
    ) : Destination()

    data class ToInviteFriend(
        val referralUrl: String? = null,
        private val loginHash: String? = null,
        override val clearStack: Boolean = true,
        override var newTask: Boolean = false
    ) : Destination(loginHash, clearStack)

    /**
     * Being sealed and nested, this intermediate base can be extended only from within
     * Destination.
     */
    sealed class UrlDestination(
        private val url: String,
        private val clearStackFlag: Boolean = true,
        private val newTaskFlag: Boolean = false,
    ) : Destination(clearStack = clearStackFlag)
}
