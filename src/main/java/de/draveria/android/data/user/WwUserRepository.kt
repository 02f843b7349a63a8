/*
 * Implements UserRepository over the REST client, turning each account, login, registration and
 * newsletter response into an Rx Single or Completable. Most calls check the response's success
 * flag and then either complete, fetch the full account through getUserInfo, or fail with an
 * exception carrying the server's error message. Login-type, registration and subscription calls
 * chain into getUserInfo, so the emitted User comes from a fresh account request rather than from
 * the first response. Local state is only read (stored user, app settings, login provider), except
 * that config refreshes write into the session's user config.
 */
package de.draveria.android.data.user

import app.preferences3.AppSettings
import app.preferences3.SharedUserPersistence as UserPersistence
import de.draveria.android.data.retrofit.ApiClient
import de.draveria.domain.countries.CountryCode
import user.session.UserSession as IdentityManager
import de.draveria.domain.registration.TermsAndConditionsType
import de.draveria.domain.user.User
import de.draveria.domain.user.UserConfig
import de.draveria.domain.user.UserRepository

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Provider

class WwUserRepository constructor(
    private val apiClient: ApiClient,
    private val appSettings: AppSettings,
    private val userPersistence: UserPersistence,
    private val identityManager: IdentityManager,
    private val isLoggedIn: Provider<Boolean>
) : UserRepository {

    /**
     * These codes are checked only after the IT and DE/AT/MOBILE cases, so DE and AT in this list
     * still resolve to GDPR_DE.
     */
    private val gdprCountries = listOf(
        CountryCode.DE.code, CountryCode.AT.code, CountryCode.CH.code,
        CountryCode.ES.code, CountryCode.FR.code, CountryCode.SK.code,
        CountryCode.CZ.code, CountryCode.PL.code, CountryCode.NL.code
    )

    /**
     * The user is reloaded through getUserInfo after the confirmation call emits, so the Single
     * carries the refreshed account and any failure of that fetch.
     */
    override fun confirmDoubleOptIn(key: String): Single<User> {
        return apiClient.apiInterface.confirmAccount(key)
            .flatMap {
                getUserInfo()
            }
    }

    override fun confirmDoubleOptInAsLoggedOut(key: String): Completable {
        return apiClient.apiInterface.confirmAccount(key)
            .flatMapCompletable {
                // Unlike confirmDoubleOptIn, no account is reloaded here; the success flag alone
                // decides between completion and an IllegalArgumentException.
                if (it.isSuccess) {
                    Completable.complete()
                } else {
                    Completable.error(IllegalArgumentException(it.errorMessage))
                }
            }
    }

    override fun resendDoubleOptInEmail(): Completable {
        return apiClient.apiInterface.resendConfirmation()
            .flatMapCompletable {
                if (it.isSuccess) {
                    Completable.complete()
                } else {
                    Completable.error(IllegalArgumentException(it.errorMessage))
                }
            }
    }

    override fun changeEmail(oldMail: String, newMail: String): Completable {
        return apiClient.apiInterface.changeEmail(oldMail, newMail)
            .flatMapCompletable {
                if (it.isSuccess) {
                    Completable.complete()
                } else {
                    Completable.error(IllegalArgumentException(it.errorMessage))
                }
            }
    }

    override fun confirmNewsletterConsent(newsletterConfirmationKey: Int): Completable {
        // The Int key is sent as its decimal string, and the API's Completable is returned as is,
        // with no success check here.
        return apiClient.apiInterface.confirmNewsletterConsent(newsletterConfirmationKey.toString())
    }

    override fun getPartiallyLoggedInUserEmail(): Single<String> {
        // getUserEmail runs when this method is called, not on subscribe, so the Single holds the
        // email as stored at that moment.
        return Single.just(getUserEmail())
    }

    private fun getUserEmail(): String {
        val user = userPersistence.getUser()
        // A user not in partial login, or one with no email, yields an empty string rather than an
        // error.
        return if (user.partialLogin) user.email ?: "" else ""
    }

    override fun checkIfFacebookUser(email: String): Single<Boolean> {
        // A login attempt with a dummy password answers with error code 25 for social media accounts
        return apiClient.apiInterface.login(email, "NsNMDQ24MZm44EvtaQWQbnnLro1yTzx1UAMBS")
            .flatMap {
                // Any other code, or no error at all, emits false; network failures still
                // propagate as errors.
                Single.just(it.error?.code == 25)
            }
    }

    override fun getTermsAndConditionsType(): Single<TermsAndConditionsType> {
        // The shop the program's country selection keeps, and the flag its Club configuration saves (ClubConfigurationRepository).
        // With no shop selected this falls back to DE, which resolves to GDPR_DE.
        val countryId = appSettings.selectedLanguageCode ?: CountryCode.DE.code
        val showAdditionalStep =
            (countryId == CountryCode.IT.code) && appSettings.isAdditionalStepRegistrationItaly
        val isDeAtCountry = listOf(CountryCode.DE.code, CountryCode.AT.code, CountryCode.MOBILE.code).contains(countryId)
        val isGdprCountry = gdprCountries.contains(countryId)
        val isMobileCountry = countryId == CountryCode.MOBILE.code

        // Order decides overlaps: IT with the flag set gives ITALY; IT without it matches no list
        // and gives OTHER; CH fails the DE/AT check and gives GDPR; DE gives GDPR_DE although it
        // is also in gdprCountries.
        val type = when {
                showAdditionalStep -> TermsAndConditionsType.ITALY
                isDeAtCountry -> TermsAndConditionsType.GDPR_DE
                isGdprCountry || isMobileCountry -> TermsAndConditionsType.GDPR
                else -> TermsAndConditionsType.OTHER
            }

        return Single.just(type)
    }

    override fun getUserInfo(redirectUrl: String?): Single<User> {
        return apiClient.apiInterface.getAccount().flatMap {
            // redirectUrl is copied into the metadata before mapping, so the User carries the URL
            // passed in; a false flag or absent metadata becomes an IllegalStateException with the
            // response's message.
            if (it.success && it.metadata != null) {
                Single.just(it.metadata?.copy(redirectUrl = redirectUrl)?.map())
            } else {
                Single.error(IllegalStateException(it.getErrorMessage()))
            }
        }
    }

    override fun login(email: String, password: String): Single<User> {
        return apiClient.apiInterface.login(email, password)
            .flatMap {
                // Success needs both the flag and a user id; the login response itself is
                // discarded and the User comes from the account fetch.
                if (it.isSuccess && it.userId != null) {
                    getUserInfo()
                } else {
                    Single.error(IllegalStateException(it.errorMessage))
                }
            }
    }

    override fun loginWithLoginHash(loginHash: String): Single<User> {
        return apiClient.apiInterface.loginWithHash(loginHash).flatMap {
            // The hash login response uses the success/metadata envelope like getAccount, not the
            // isSuccess/userId shape of login.
            if (it.success && it.metadata != null) {
                getUserInfo()
            } else {
                Single.error(IllegalStateException(it.getErrorMessage()))
            }
        }
    }

    override fun loginWithMagicLink(loginToken: String): Single<User> {
        return apiClient.apiInterface.loginWithMagicLink(loginToken)
            .flatMap { response ->
                if (response.isSuccess && response.userId != null) {
                    // The redirect URL from the magic-link response is passed into getUserInfo so
                    // it ends up on the emitted User.
                    getUserInfo(response.redirectUrl)
                } else {
                    Single.error(IllegalStateException(response.errorMessage))
                }
            }
    }

    override fun logout(): Completable {
        // The provider is queried at call time; with no session this completes without any network
        // request.
        return if (!isLoggedIn.get()) {
            Completable.complete()
        } else {
            apiClient.apiInterface.logoutRx()
                .flatMapCompletable {
                    if (it.success) Completable.complete()
                    else Completable.error(IllegalArgumentException("Logout failed"))
                }
        }
    }

    override fun refreshUserConfig(): Completable {
        return apiClient.apiInterface.getUserConfig()
            .flatMapCompletable {
                if (it.success) {
                    // A success with null metadata still completes, leaving the session's config
                    // unchanged.
                    it.metadata?.map()?.let(identityManager::setUserConfig)
                    Completable.complete()
                } else {
                    Completable.error(IllegalArgumentException(it.getErrorMessage()))
                }
            }
    }

    override fun refreshUserConfigSingle(): Single<UserConfig> {
        return apiClient.apiInterface.getUserConfig()
            .flatMap {
                if (it.success) {
                    // The config is stored in the session before being emitted, so subscribers see
                    // it already applied.
                    it.metadata?.map()?.let(identityManager::setUserConfig)
                    Single.just(it.metadata?.map())
                } else {
                    Single.error(IllegalStateException(it.getErrorMessage()))
                }
            }
    }

    override fun register(email: String, password: String, newsletterConsentType: Int?): Single<User> {
        // A null consent type is passed through as null rather than as a string.
        return apiClient.apiInterface.registerWithEmail(email, password, "1", newsletterConsentType?.toString())
            .flatMap {
                if (it.isSuccess && it.userId != null) {
                    getUserInfo()
                } else if (it.error?.code == 21) {
                    getUserInfo()
                } else {
                    // Unlike the login paths, registration failures surface as
                    // IllegalArgumentException.
                    Single.error(IllegalArgumentException(it.errorMessage))
                }
            }
    }

    /**
     * The API Completable is returned directly; any failure comes from the call itself.
     */
    override fun resetPassword(email: String): Completable = apiClient.apiInterface.forgotPassword(email)

    override fun sendMagicLink(email: String, redirectUrl: String?): Completable {
        return apiClient.apiInterface.sendMagicLink(email, redirectUrl)
            .flatMapCompletable {
                if (it.isSuccess) {
                    Completable.complete()
                } else {
                    Completable.error(IllegalArgumentException(it.errorMessage))
                }
            }
    }

    override fun subscribeToNewsLetters(
        newsletterSubscriptionStatus: String
    ): Single<User> {
        // On success the account is reloaded, so subscribers receive a freshly fetched User.
        return apiClient.apiInterface.subscribeToAllNewslettersFromOverlay(newsletterSubscriptionStatus).flatMap {
            if (it.isSuccess) {
                getUserInfo()
            } else {
                Single.error(IllegalStateException(it.errorMessage))
            }
        }
    }
}
