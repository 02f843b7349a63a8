/*
 * Declares the Club API account operations as RxJava sources: Single for calls that yield a User,
 * a config or a value, and Completable for those that only succeed or fail. An implementation's
 * sources decide when requests happen.
 */
package userdata

import de.draveria.domain.user.UserConfig
import de.draveria.shared.domain.registration.entity.TermsAndConditionsType
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in user's account at the Club's API (app.account.UserAccountRepository implements
 * it): the members it overrides.
 */
interface UserRepository {

    fun getUserEmailSingle(): Single<String>

    fun registerWithEmail(email: String, password: String, subscribe: Int?): Single<User>

    fun subscribeToNewsletters(newsletterSubscriptionStatus: String): Single<User>

    fun loginWithEmail(email: String, password: String): Single<User>

    fun requestPasswordReset(email: String): Completable

    fun requestMagicLink(email: String, redirect: String?): Completable

    fun logout(): Completable

    /**
     * This is a property holding a Single, so reading it gives a source to subscribe to, not the
     * terms type itself.
     */
    val termsAndConditionsType: Single<TermsAndConditionsType>

    fun confirmRegistration(key: String): Single<User>

    fun confirmNewsletterConsent(subscribe: Int): Completable

    fun getUserConfig(): Single<UserConfig>

    fun changeEmail(oldMail: String, newMail: String): Completable

    fun deleteAccount(): Completable

    fun fetchUserConfig(): Completable

    fun loginWithHash(loginHash: String): Single<User>

    fun getCurrentUserWithRedirect(redirectUrl: String? = null): Single<User>
}
