/*
 * Builds interaction properties for campaign events by classifying each concrete event along three
 * axes: interaction type, feature category and feature name. Each lookup is a when expression with
 * no else branch, so a new CampaignEvent subtype needs a branch in all three before it compiles.
 */
package analytics2

import analytics.club.CampaignEvent
import analytics.club.ClubEvent
import analytics.club.ShopAnalyticsEvent
import com.segment.analytics.Properties

object InteractionProperties {

    /**
     * All four keys are always put. Only interaction_label is read from the event; the other three
     * depend purely on the event's class.
     */
    fun CampaignEvent.toProperties(): Properties {
        return Properties().apply {
            put("interaction_type", interactionType)
            put("interaction_label", interactionLabel)
            put("feature_category", featureCategory)
            put("feature_name", featureName)
        }
    }

    /**
     * The Blank interactions on the registration, login and reset-password screens, together with
     * CopFeatureInteraction and EmptyFeatureInteraction, are "Close". Every other listed event,
     * such as navigation, tooltip, checkbox, login, register, save-password and account-option
     * events, is "Click".
     */
    private val CampaignEvent.interactionType: String
        get() = when (this) {
            is ClubEvent.SpaceSwitchTooltipClick,
            is ClubEvent.SpaceSwitcherClick,
            is ClubEvent.BottomNavigationClick,
            is ShopAnalyticsEvent.SpaceSwitchTooltipClick,
            is ShopAnalyticsEvent.SpaceSwitcherClick,
            is ShopAnalyticsEvent.BottomNavigationClick,
            is ClubEvent.RegistrationScreenEvent.RegistrationCheckboxClick,
            is ClubEvent.LoginScreenEvent.ResetPasswordLoginInteraction,
            is ClubEvent.RegistrationScreenEvent.RegistrationLoginInteraction,
            is ClubEvent.LoginScreenEvent.LoginInteraction,
            is ClubEvent.RegistrationScreenEvent.RegistrationRegisterInteraction,
            is ClubEvent.LoginScreenEvent.RegisterFromLoginInteraction,
            is ClubEvent.ResetPasswordScreenEvent.ResetPasswordSavePasswordInteraction,
            is ClubEvent.MyAccountOptionClick -> "Click"

            is ClubEvent.RegistrationScreenEvent.RegistrationBlankInteraction,
            is ClubEvent.LoginScreenEvent.LoginScreenBlankInteraction,
            is ClubEvent.ResetPasswordScreenEvent.ResetPasswordBlankInteraction,
            is ClubEvent.CopFeatureInteraction,
            is ShopAnalyticsEvent.EmptyFeatureInteraction -> "Close"
        }

    /**
     * Only space-switcher and bottom-navigation clicks are "Navigation", and only
     * MyAccountOptionClick is "Menu Overview". All other listed events, including the listed
     * login, registration and reset-password events, are "Overlay".
     */
    private val CampaignEvent.featureCategory: String
        get() = when (this) {
            is ClubEvent.SpaceSwitcherClick,
            is ClubEvent.BottomNavigationClick,
            is ShopAnalyticsEvent.SpaceSwitcherClick,
            is ShopAnalyticsEvent.BottomNavigationClick -> "Navigation"

            is ClubEvent.RegistrationScreenEvent.RegistrationCheckboxClick,
            is ClubEvent.RegistrationScreenEvent.RegistrationBlankInteraction,
            is ClubEvent.LoginScreenEvent.LoginScreenBlankInteraction,
            is ClubEvent.ResetPasswordScreenEvent.ResetPasswordBlankInteraction,
            is ClubEvent.LoginScreenEvent.ResetPasswordLoginInteraction,
            is ClubEvent.RegistrationScreenEvent.RegistrationLoginInteraction,
            is ClubEvent.LoginScreenEvent.LoginInteraction,
            is ClubEvent.RegistrationScreenEvent.RegistrationRegisterInteraction,
            is ClubEvent.LoginScreenEvent.RegisterFromLoginInteraction,
            is ClubEvent.ResetPasswordScreenEvent.ResetPasswordSavePasswordInteraction,
            is ShopAnalyticsEvent.SpaceSwitchTooltipClick,
            is ClubEvent.SpaceSwitchTooltipClick,
            is ShopAnalyticsEvent.EmptyFeatureInteraction,
            is ClubEvent.CopFeatureInteraction -> "Overlay"

            is ClubEvent.MyAccountOptionClick -> "Menu Overview"
        }

    /**
     * Screen events are matched by their parent type, so every CampaignEvent subtype of a screen
     * event gets that screen's name. For example, RegisterFromLoginInteraction gives "Login",
     * while RegistrationLoginInteraction gives "Registration".
     */
    private val CampaignEvent.featureName: String
        get() = when (this) {
            is ClubEvent.SpaceSwitcherClick,
            is ShopAnalyticsEvent.SpaceSwitcherClick -> "Space Switcher"

            is ClubEvent.BottomNavigationClick,
            is ShopAnalyticsEvent.BottomNavigationClick -> "Bottom Navigation Bar"

            is ShopAnalyticsEvent.SpaceSwitchTooltipClick,
            is ClubEvent.SpaceSwitchTooltipClick,
            is ShopAnalyticsEvent.EmptyFeatureInteraction,
            is ClubEvent.CopFeatureInteraction -> "Space Switcher Tooltip"

            is ClubEvent.RegistrationScreenEvent -> "Registration"

            is ClubEvent.LoginScreenEvent -> "Login"

            is ClubEvent.ResetPasswordScreenEvent -> "Reset Password"

            is ClubEvent.MyAccountOptionClick -> "My Account"
        }
}
