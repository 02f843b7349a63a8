/*
 * Keeps one shared TimeMachine, created on the first getOrCreate and reused afterwards, so an
 * identityManager passed on a later call is ignored. Text counts as visible only when the identity
 * token equals "fully_logged_in", a session is active and the text is not blank. setVisible both
 * publishes to observers and switches the session, and switching it off clears the text.
 */
package de.draveria.android.domain

import android.content.Context

import de.draveria.android.domain.authentication.IdentityManagerImpl
import de.draveria.domain.identity.IdentityManager

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class TimeMachine (private val identityManager: IdentityManager) {

    companion object {
        private var instance: TimeMachine? = null
        @JvmStatic
        fun from(context: Context): TimeMachine = getOrCreate(context)

        fun getOrCreate(
            context: Context,
            identityManager: IdentityManagerImpl = IdentityManagerImpl.get(context)
        ): TimeMachine {
            instance = instance ?: TimeMachine(identityManager)
            return instance!!
        }
    }

    private val visibilitySubject = BehaviorSubject.createDefault(false)
    var hasValue = false
        private set
    var sale: Boolean = false
    var campaign: Boolean = false

    private var sessionActive = false
    private var textValue: String = ""

    private val isFullyLoggedIn: Boolean
        get() = (identityManager.token == "fully_logged_in") && sessionActive

    var preview: Boolean = false

    fun getText() = textValue

    fun isVisible(): Boolean {
        return isFullyLoggedIn && getText().isNotBlank()
    }

    private fun setSessionActive(value: Boolean) {
        sessionActive = value
        if (!sessionActive) {
            textValue = ""
        }
    }

    /**
     * Emits whatever setVisible last received, starting at false, not the result of isVisible.
     */
    fun observeVisibility(): Observable<Boolean> = visibilitySubject.hide()

    /**
     * For example, setText("") as the first call leaves hasValue false, and a later setText("a")
     * turns it true.
     */
    fun setText(value: String) {
        // Once set, hasValue stays true even for later blank values.
        hasValue = value.isNotBlank().takeIf { !hasValue }
            ?: true
        textValue = value
    }

    fun setVisible(value: Boolean) {
        visibilitySubject.onNext(value)
        setSessionActive(value)
    }

    fun hasActiveFeature(): Boolean {
        return isVisible() && (sale || campaign || preview)
    }
}
