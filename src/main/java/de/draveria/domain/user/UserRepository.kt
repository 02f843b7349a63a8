/*
 * Declares user account operations as RxJava 2 reactive calls: login by password, login hash or
 * magic link, registration, double opt-in and newsletter consent, config refresh, password reset
 * and email change. Operations that yield a user or a value return Single, which emits one result
 * or an error. The rest return Completable, which signals only success or failure.
 */
package de.draveria.domain.user

import de.draveria.domain.registration.TermsAndConditionsType
import io.reactivex.Completable
import io.reactivex.Single

interface UserRepository {

    fun login(email: String, password: String): Single<User>

    fun loginWithLoginHash(loginHash: String): Single<User>

    fun getUserInfo(updateLocalStorage: String? = null): Single<User>

    fun loginWithMagicLink(magicLink: String): Single<User>

    fun confirmDoubleOptIn(userId: String): Single<User>

    fun confirmDoubleOptInAsLoggedOut(userId: String): Completable

    fun register(email: String, password: String, salutationId: Int?): Single<User>

    fun subscribeToNewsLetters(email: String): Single<User>

    fun sendMagicLink(magicLink: String, email: String?): Completable

    fun confirmNewsletterConsent(newsletterConsentId: Int): Completable

    fun resendDoubleOptInEmail(): Completable

    fun logout(): Completable

    fun refreshUserConfig(): Completable

    fun refreshUserConfigSingle(): Single<UserConfig>

    fun resetPassword(email: String): Completable

    fun getTermsAndConditionsType(): Single<TermsAndConditionsType>

    fun changeEmail(email: String, password: String): Completable

    fun getPartiallyLoggedInUserEmail(): Single<String>

    fun checkIfFacebookUser(email: String): Single<Boolean>
}
