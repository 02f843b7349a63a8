/*
 * Models registration analytics. Every event is tracked on ScreenType.REGISTRATION, while from
 * carries a second, caller-given screen. Button clicks share FEATURE_INTERACTED and a label, and
 * viewing the overlay is a FEATURE_VIEWED component view.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType

sealed class RegistrationEvent(
    override val eventType: EventType,
    open val from: ScreenType,
) : TrackedEvent(eventType = eventType, screenType = ScreenType.REGISTRATION) {

    /**
     * Each subclass overrides from again and passes it up, so the caller's screen reaches
     * RegistrationEvent unchanged.
     */
    sealed class RegistrationInteraction(override val from: ScreenType) : RegistrationEvent(
        eventType = EventType.FEATURE_INTERACTED, from = from
    ), LabeledEvent {
        data class RegisterButtonClicked(override val from: ScreenType, val newsletterOptIn: Boolean) :
            RegistrationInteraction(from = from) {
            /**
             * The opt-in choice adds a suffix: true gives "Register - Newsletter Opt-in" and false
             * gives plain "Register".
             */
            override val label: String =
                if (newsletterOptIn) "Register - Newsletter Opt-in" else "Register"
        }

        data class LoginButtonClicked(override val from: ScreenType) :
            RegistrationInteraction(from = from) {
            override val label: String = "Login"
        }

    }

    data class OverlayViewed(override val from: ScreenType) :
        RegistrationEvent(eventType = EventType.FEATURE_VIEWED, from = from),
        ComponentViewEvent
}
