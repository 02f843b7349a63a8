/*
 * Builds feature-view properties for marker events from three private lookups keyed on the
 * concrete event. Category and name are when expressions with no else branch, so a new MarkerEvent
 * subtype must get a branch in each of them before the code compiles.
 */
package analytics2

import analytics.club.ClubEvent
import analytics.club.MarkerEvent
import analytics.club.ShopAnalyticsEvent
import com.segment.analytics.Properties

object FeatureProperties {

    fun MarkerEvent.toProperties(): Properties {
        return Properties().apply {
            put("feature_category", featureCategory)
            put("feature_name", featureName)
            // feature_label can be null. Only reset-password overlays and the registration page
            // view carry a value.
            put("feature_label", featureLabel)
        }
    }

    /**
     * Every marker event listed here currently maps to "Overlay".
     */
    private val MarkerEvent.featureCategory: String
        get() = when (this) {
            // Singleton events are matched by equality. The reset-password overlay is matched by
            // type because it carries its own label.
            ClubEvent.CopFeatureViewed,
            ShopAnalyticsEvent.FeatureViewed,
            ClubEvent.RegistrationScreenEvent.RegistrationPageViewed,
            ClubEvent.LoginScreenEvent.LoginFeatureViewed,
            ClubEvent.RegistrationScreenEvent.RegistrationFeatureViewed,
            is ClubEvent.ResetPasswordScreenEvent.ResetPasswordOverlayViewed -> "Overlay"
        }

    private val MarkerEvent.featureName: String
        get() = when (this) {
            ClubEvent.CopFeatureViewed,
            ShopAnalyticsEvent.FeatureViewed -> "Space Switcher Tooltip"

            ClubEvent.LoginScreenEvent.LoginFeatureViewed -> "Login"

            ClubEvent.RegistrationScreenEvent.RegistrationPageViewed,
            ClubEvent.RegistrationScreenEvent.RegistrationFeatureViewed -> "Registration"

            is ClubEvent.ResetPasswordScreenEvent.ResetPasswordOverlayViewed -> "Reset Password"
        }

    private val MarkerEvent.featureLabel: String?
        get() = when (this) {
            is ClubEvent.ResetPasswordScreenEvent.ResetPasswordOverlayViewed -> label

            is ClubEvent.RegistrationScreenEvent.RegistrationPageViewed -> "Small Overlay"

            else -> null
        }
}
