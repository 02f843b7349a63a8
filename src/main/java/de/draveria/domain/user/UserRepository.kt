package de.draveria.domain.user

import de.draveria.domain.registration.TermsAndConditionsType
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import userconfig.UserConfig

interface UserRepository {

    fun login(email: String, password: String): Single<User>

    fun loginWithLoginHash(loginHash: String): Single<User>

    /**
     * updateLocalStorage defaults to null, so callers may omit it.
     */
    fun getUserInfo(updateLocalStorage: String? = null): Single<User>

    fun loginWithMagicLink(magicLink: String): Single<User>

    fun confirmDoubleOptIn(userId: String): Single<User>

    /**
     * Unlike confirmDoubleOptIn, this emits no User, only completion or an error.
     */
    fun confirmDoubleOptInAsLoggedOut(userId: String): Completable

    fun register(email: String, password: String, salutationId: Int?): Single<User>

    fun subscribeToNewsLetters(email: String): Single<User>

    fun sendMagicLink(magicLink: String, email: String): Completable

    fun confirmNewsletterConsent(newsletterConsentId: Int): Completable

    fun resendDoubleOptInEmail(): Completable

    fun logout(): Completable

    fun refreshUserConfig(): Completable

    /**
     * Counterpart of refreshUserConfig that emits the UserConfig instead of only completing.
     */
    fun refreshUserConfigSingle(): Single<UserConfig>

    fun resetPassword(email: String): Completable

    /**
     * Exposed as Single, so the value arrives only by subscribing.
     */
    val termsAndConditionsType: Single<TermsAndConditionsType>

    fun changeEmail(email: String, password: String): Completable

    val partiallyLoggedInUserEmail: Single<String>
}
