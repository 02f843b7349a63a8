package app.sharing

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable
import user.session.UserSession

class LoginPromptState(private val identityManager: UserSession) {
    private var enabled = false
    /**
     * Counts only for that exact userId and only while the prompt is enabled.
     */
    private val isFullyLoggedIn get() = identityManager.userId == "fully_logged_in" && enabled

    var promptPending = false

    var promptShown = false

    var promptDismissed = false

    var textChecked = false
        private set

    private val visibilitySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    var text: String = ""
        private set

    val shouldShowPrompt: Boolean
        get() = isFullyLoggedIn && text.isNotBlank()

    val shouldDisplay: Boolean
        get() = shouldShowPrompt && (promptPending || promptShown || promptDismissed)

    private fun updateEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (!enabled) {
            text = ""
        }
    }

    /**
     * Subscribers get the latest visibility at once, false before any call, and cannot push
     * values.
     */
    fun observeVisibility(): Observable<Boolean> = visibilitySubject.hide()

    fun setText(value: String) {
        // once set, textChecked stays true
        textChecked = value.isNotBlank().takeUnless { textChecked } ?: true
        text = value
    }

    fun setVisible(visible: Boolean) {
        // Subscribers are told before the enabled state changes.
        visibilitySubject.onNext(visible)
        // Hiding also clears text, so shouldShowPrompt stays false until setText is called again.
        updateEnabled(visible)
    }
}
