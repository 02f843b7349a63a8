/*
 * Implements UserRepository on top of the shop API. Each network operation calls one endpoint and
 * reads the response's success flag and error codes. It then either completes or fails with a
 * specific exception, and the result passes through mapSingleErrors or mapCompletableErrors. The
 * flows that end with a user (registration, login, newsletter subscription, registration
 * confirmation and hash login) all chain into getCurrentUserWithRedirect, which fetches the
 * current user and converts it to a User. Local input comes from the two persistence objects and
 * the isLoggedIn provider, and fetched user config is written into identityManager.
 */
package app.account

import app.preferences3.AppSettings
import app.preferences3.SharedUserPersistence
import app.rx.mapCompletableErrors
import app.rx.mapSingleErrors
import app.shop.ShopApiProvider
import de.draveria.android.data.entity.response.ApiResponse
import de.draveria.android.data.entity.response.AuthResponse
import de.draveria.domain.countries.CountryCode
import de.draveria.shared.data.entity.dto.UserDto
import de.draveria.shared.domain.base.exceptions.LoginWrongCredentialsException
import de.draveria.shared.domain.base.exceptions.RegistrationExistingEmailException
import de.draveria.shared.domain.registration.entity.TermsAndConditionsType
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import user.session.UserSession
import de.draveria.domain.user.UserConfig
import userdata.UserRepository

class UserAccountRepository(
    private val apiClient: ShopApiProvider,
    private val sharedAppsDataPersistence: AppSettings,
    private val userPersistence: SharedUserPersistence,
    private val identityManager: UserSession,
    private val isLoggedIn: javax.inject.Provider<Boolean>
) : UserRepository {
    /**
     * Country codes that lead to GDPR terms in termsAndConditionsType. DE and AT are caught
     * earlier by the GDPR_DE branch, so this list only decides the outcome for the remaining
     * codes.
     */
    private val gdprCountryCodes = listOf(
        CountryCode.DE.code, CountryCode.AT.code, CountryCode.CH.code, CountryCode.ES.code,
        CountryCode.FR.code, CountryCode.SK.code, CountryCode.CZ.code, CountryCode.PL.code,
        CountryCode.NL.code
    )

    /**
     * Yields the stored email only when the persisted user is marked partialLogin. Otherwise, or
     * when that email is null, it yields an empty string.
     */
    private val userEmail: String
        get() {
            val user = userPersistence.getUser()
            return if (user.partialLogin) user.email.orEmpty() else ""
        }

    override fun getUserEmailSingle(): Single<String> {
        // Single.just reads userEmail when this method is called, not when the Single is
        // subscribed, so subscribers get that snapshot.
        return Single.just(userEmail)
    }

    /**
     * These mappers are stateless singletons, so every call reuses one instance. Each one turns
     * the response's success flag into completion or into an IllegalArgumentException.
     */
    private object LogoutResultMapper : Function<ApiResponse<*>, CompletableSource> {
        override fun apply(it: ApiResponse<*>): CompletableSource {
            return if (it.success) Completable.complete() else Completable.error(
                IllegalArgumentException("Logout failed")
            )
        }
    }

    /**
     * Used by requestMagicLink. On failure the server's errorMessage becomes the exception
     * message.
     */
    private object ResetPasswordResultMapper : Function<AuthResponse, CompletableSource> {
        override fun apply(it: AuthResponse): CompletableSource {
            return if (it.isSuccess) Completable.complete() else Completable.error(
                IllegalArgumentException(it.errorMessage)
            )
        }
    }

    private object ChangeEmailResultMapper : Function<AuthResponse, CompletableSource> {
        override fun apply(it: AuthResponse): CompletableSource {
            return if (it.isSuccess) Completable.complete() else Completable.error(
                IllegalArgumentException(it.errorMessage)
            )
        }
    }

    private object DeleteAccountResultMapper : Function<AuthResponse, CompletableSource> {
        override fun apply(it: AuthResponse): CompletableSource {
            return if (it.isSuccess) Completable.complete() else Completable.error(
                IllegalArgumentException(it.errorMessage)
            )
        }
    }

    override fun registerWithEmail(
        email: String,
        password: String,
        subscribe: Int?
    ): Single<User> {
        return apiClient.getApi()
            .registerWithEmail(email, password, "1", subscribe?.toString())
            .flatMap<User> { authResponse ->
                if (!authResponse.isSuccess) {
                    val error = authResponse.error
                    // Error code 12 short-circuits into RegistrationExistingEmailException. Its
                    // message falls back to an empty string when the server sends none.
                    if (error?.code == 12) {
                        return@flatMap Single.error<User>(
                            RegistrationExistingEmailException(
                                error.message.orEmpty()
                            )
                        )
                    }
                }

                // error code 21 still loads the current user like a successful registration
                if (authResponse.isSuccess && authResponse.userId != null || authResponse.error != null && authResponse.error.code == 21) {
                    // Because && binds tighter than ||, the user is loaded either on success with
                    // a non-null userId or on error code 21. A success without a userId falls to
                    // the else branch.
                    getCurrentUserWithRedirect()
                } else {
                    // For example, a failure with code 30 ends here as an IllegalArgumentException
                    // carrying the response's errorMessage.
                    Single.error<User>(
                        IllegalArgumentException(authResponse.errorMessage)
                    )
                }
            }.mapSingleErrors()
    }

    override fun subscribeToNewsletters(newsletterSubscriptionStatus: String): Single<User> {
        return apiClient.getApi().subscribeToAllNewslettersFromOverlay(newsletterSubscriptionStatus)
            .flatMap<User> { authResponse ->
                if (authResponse.isSuccess) {
                    // Any successful response reloads the user. Unlike login and registration, no
                    // userId is required here.
                    getCurrentUserWithRedirect()
                } else {
                    Single.error<User>(IllegalStateException(authResponse.errorMessage))
                }
            }.mapSingleErrors()
    }

    override fun loginWithEmail(email: String, password: String): Single<User> {
        return apiClient.getApi().loginWithEmail(email, password)
            .flatMap<User> { authResponse ->
                if (!authResponse.isSuccess) {
                    val error = authResponse.error
                    // Code 10 becomes LoginWrongCredentialsException. Any other failure falls
                    // through to the IllegalStateException below.
                    if (error?.code == 10) {
                        return@flatMap Single.error<User>(
                            LoginWrongCredentialsException(error.message.orEmpty())
                        )
                    }
                }

                // A success that lacks a userId is also reported as an IllegalStateException.
                if (authResponse.isSuccess && authResponse.userId != null) {
                    getCurrentUserWithRedirect()
                } else {
                    Single.error<User>(
                        IllegalStateException(authResponse.errorMessage)
                    )
                }
            }.mapSingleErrors()
    }

    override fun requestPasswordReset(email: String): Completable {
        // No result mapper is applied here; the API call's outcome goes straight to
        // mapCompletableErrors.
        return apiClient.getApi().requestPasswordReset(email).mapCompletableErrors()
    }

    override fun requestMagicLink(email: String, redirect: String?): Completable {
        return apiClient.getApi().requestMagicLink(email, redirect)
            .flatMapCompletable(ResetPasswordResultMapper).mapCompletableErrors()
    }

    override fun logout(): Completable {
        // The provider is queried on every call. When it reports false, no request is sent and the
        // Completable completes at once.
        if (!isLoggedIn.get()) {
            return Completable.complete()
        }

        return apiClient.getApi().logout()
            .flatMapCompletable(LogoutResultMapper).mapCompletableErrors()
    }

    override val termsAndConditionsType: Single<TermsAndConditionsType>
        get() {
            // A null selectedLanguageCode counts as DE, which yields GDPR_DE. Other examples: IT
            // with isAdditionalStepRegistrationItaly set gives ITALY, IT without it gives OTHER,
            // FR gives GDPR, and a code found in no list gives OTHER.
            val countryCode =
                sharedAppsDataPersistence.selectedLanguageCode ?: CountryCode.DE.code
            val shouldUseItalianRegistration =
                countryCode == CountryCode.IT.code && sharedAppsDataPersistence.isAdditionalStepRegistrationItaly
            val defaultTerms =
                listOf(CountryCode.DE.code, CountryCode.AT.code, CountryCode.MOBILE.code)
                    .contains(countryCode)
            val useNewTerms = gdprCountryCodes.contains(countryCode)
            val useDefaultCompanyTerms = countryCode == CountryCode.MOBILE.code
            // The branches are tested in order, so DE, AT and MOBILE get GDPR_DE before
            // gdprCountryCodes is consulted.
            val termsAndConditionsType = if (shouldUseItalianRegistration)
                TermsAndConditionsType.ITALY
            else if (defaultTerms)
                TermsAndConditionsType.GDPR_DE
            else if (useNewTerms || useDefaultCompanyTerms)
                TermsAndConditionsType.GDPR
            else
                TermsAndConditionsType.OTHER
            // The getter recomputes the value on each property read, so a settings change shows up
            // the next time the property is accessed.
            return Single.just(termsAndConditionsType)
        }

    override fun confirmRegistration(key: String): Single<User> {
        // The confirmation response's content is not read. Any emitted response leads to loading
        // the current user, and only an error from the call stops the chain.
        return apiClient.getApi().confirmRegistration(key).flatMap { confirmResponse ->
            getCurrentUserWithRedirect()
        }.mapSingleErrors()
    }

    override fun confirmNewsletterConsent(subscribe: Int): Completable {
        return apiClient.getApi().confirmNewsletterConsent(subscribe.toString())
            .mapCompletableErrors()
    }

    override fun getUserConfig(): Single<UserConfig> {
        return apiClient.getApi().getUserConfig().flatMap<UserConfig> { userConfigResponse ->
            if (userConfigResponse.success && userConfigResponse.metadata != null) {
                // On success the config is stored in identityManager before the Single emits. The
                // metadata is mapped twice: once for storage and once for the emitted value.
                identityManager.setUserConfig(userConfigResponse.metadata!!.map())
                Single.just(userConfigResponse.metadata!!.map())
            } else {
                // This case fails with an IllegalStateException here, while fetchUserConfig
                // reports the same case as an IllegalArgumentException.
                Single.error<UserConfig>(
                    IllegalStateException(
                        userConfigResponse.getErrorMessage()
                    )
                )
            }
        }.mapSingleErrors()
    }

    override fun changeEmail(oldMail: String, newMail: String): Completable {
        return apiClient.getApi().changeEmail(oldMail, newMail).flatMapCompletable(
            ChangeEmailResultMapper
        ).mapCompletableErrors()
    }

    override fun deleteAccount(): Completable {
        return apiClient.getApi().resendConfirmation().flatMapCompletable(
            DeleteAccountResultMapper
        ).mapCompletableErrors()
    }

    /**
     * Makes the same request as getUserConfig, but only stores the config and completes without
     * emitting it.
     */
    override fun fetchUserConfig(): Completable {
        return apiClient.getApi().getUserConfig().flatMapCompletable { userConfigResponse ->
            if (userConfigResponse.success && userConfigResponse.metadata != null) {
                identityManager.setUserConfig(userConfigResponse.metadata!!.map())
                Completable.complete()
            } else {
                Completable.error(
                    IllegalArgumentException(userConfigResponse.getErrorMessage())
                )
            }
        }.mapCompletableErrors()
    }

    override fun loginWithHash(loginHash: String): Single<User> {
        // Both the success flag and non-null metadata are required. The metadata itself is not
        // used; the user is reloaded through getCurrentUserWithRedirect.
        return apiClient.getApi().loginWithHash(loginHash).flatMap<User> { userConfigResponse ->
            if (userConfigResponse.success && userConfigResponse.metadata != null) {
                getCurrentUserWithRedirect()
            } else {
                Single.error<User>(
                    IllegalStateException(userConfigResponse.getErrorMessage())
                )
            }
        }.mapSingleErrors()
    }

    override fun getCurrentUserWithRedirect(redirectUrl: String?): Single<User> {
        // Hands the fetched user response to RedirectUrlUserMapper, which attaches redirectUrl to
        // the resulting User.
        return apiClient.getApi().getCurrentUser().flatMap(RedirectUrlUserMapper(redirectUrl))
            .mapSingleErrors()
    }

    private class RedirectUrlUserMapper(
        private val redirectUrl: String?
    ) : Function<ApiResponse<UserDto>, SingleSource<out User>> {
        override fun apply(it: ApiResponse<UserDto>): SingleSource<out User> {
            return if (it.success && it.metadata != null) {
                // The dto's redirectUrl is set to this mapper's value, null included, through copy
                // before map converts it. A failure or missing metadata becomes an
                // IllegalStateException.
                Single.just(it.metadata!!.copy(redirectUrl = redirectUrl).map())
            } else {
                Single.error<User>(
                    IllegalStateException(it.getErrorMessage())
                )
            }
        }
    }
}
