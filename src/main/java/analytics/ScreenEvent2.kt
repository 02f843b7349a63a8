/*
 * Login screen events always report ScreenType.LOGIN to TrackedEvent, while from records the
 * screen the user came from. LoginFlowEvent subclasses are FEATURE_INTERACTED button clicks with
 * fixed labels, and OverlayViewed is a FEATURE_VIEWED component view.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType

sealed class ScreenEvent2 private constructor(
    private val type: EventType,
    open val from: ScreenType
) : TrackedEvent(type, ScreenType.LOGIN) {

    override val eventType: EventType
        get() = type

    sealed class LoginFlowEvent private constructor(
        private val fromScreen: ScreenType
    ) : ScreenEvent2(EventType.FEATURE_INTERACTED, fromScreen), LabeledEvent {

        /**
         * Each button class overrides from and passes it up, so the value takes part in equals and
         * toString and the base receives the same screen.
         */
        data class RegisterButtonClicked(override val from: ScreenType) : LoginFlowEvent(from), LabeledEvent {
            override val label: String = "Register"
        }

        data class LoginButtonClicked(override val from: ScreenType) : LoginFlowEvent(from), LabeledEvent {
            override val label: String = "Login"
        }

        data class ResetPasswordButtonClicked(override val from: ScreenType) : LoginFlowEvent(from), LabeledEvent {
            override val label: String = "Reset Password"
        }
    }

    data class OverlayViewed(override val from: ScreenType) : ScreenEvent2(EventType.FEATURE_VIEWED, from), ComponentViewEvent
}
