/*
 * Drives the login and menu screen: handleAction starts Rx chains that end by dispatching more
 * actions to the reducer. Password and magic-link login both go through handleLoginResult. On
 * success it fetches and saves the club user, sets both application flags and dispatches
 * HandleLogin and then GetMenu. Logout clears tracking, removes the user and also dispatches
 * GetMenu. GetMenu runs loadUser, which saves identifiers, loads the menu for the current login
 * state and dispatches UpdateMenu. Every subscription goes through addDisposable, so the base view
 * model owns its lifetime.
 */
package app.menu3

import app.catalog.UserLogin
import app.core.mvi.singleOf
import app.core.mvi.unwrapCompositeException
import eldaLio.AppTracker
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.domain.user.User
import de.draveria.shared.subscribeLoggingErrors
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SessionViewModel(
    private val reducer: app.login.state.LoginReducer,
    private val menuUseCase: app.user.menu.LoadMenuUseCase,
    private val userInfoUseCase: app.login.state.GetLoginStatusUseCase,
    private val loginUserUseCase: app.login.LoginUseCase2,
    private val loginWithMagicLinkUseCase: app.login.LoginWithTokenUseCase,
    private val logoutUseCase: app.login.LogoutUseCase2,
    private val changeBrazeUserUseCase: app.braze.ChangeBrazeUserUseCase,
    private val analytics: app.analytics2.AnalyticsTracker,
    private val segmentAnalytics: analytics.club.AnalyticsTracker,

    private val brazeEventLogger: AppTracker,
    private val applicationFlags: app.core.mvi.FlagPair,

    private val clubApiUserInfoUseCase: app.login.state.GetUserUseCase2,
    private val saveClubUserInfoUseCase: app.login.state.SaveUserUseCase,
    private val saveShopUserIdUseCase: app.user.usecase.SetUserTokenUseCase,
    private val removeUserUseCase: app.user.usecase.LogoutUserUseCase,
    private val saveLoginHashUseCase: app.user.usecase.LoginWithTokenUseCase,
    private val saveUserEmailUseCase: app.user.usecase.DeleteUserUseCase
) : ActionViewModel<app.user.menu.UserViewState, app.login.state.LoginAction>() {
    private val initialState: app.user.menu.UserViewState = app.user.menu.UserViewState()

    override fun getReducer() = reducer

    override fun createInitialState(): app.user.menu.UserViewState = initialState

    override fun loadUrl(url: String) {
    }


    /**
     * Three flatMap stages run in order: side effects for a non-empty id, saving a non-empty
     * email, then loading the menu. Each stage passes the same userInfo along, so the subscriber
     * gets it paired with the menu entries. An error at any stage skips the rest and ends in
     * ShowError.
     */
    private fun loadUser(clearCache: Boolean, isAfterLogout: Boolean) {
        addDisposable(
            userInfoUseCase.execute()
                .flatMap { userInfo ->
                    if (userInfo.id.isNotEmpty()) {
                        // mergeArray runs the five completables together and completes only after
                        // all of them finish, then toSingleDefault re-emits userInfo. An empty id
                        // skips all five.
                        Completable.mergeArray(
                            saveShopUserIdUseCase.execute(userInfo.id),
                            saveLoginHashUseCase.execute(userInfo.loginHash),
                            changeBrazeUserUseCase.execute(userInfo.loginHash),
                            Completable.fromCallable { analytics.trackIdentifierView(userInfo.id) },
                            Completable.fromCallable { segmentAnalytics.pauseSession() }
                        )
                            .toSingleDefault(userInfo)
                    } else {
                        userInfo.singleOf()
                    }
                }
                .flatMap { userInfo ->
                    if (userInfo.email.isNotEmpty()) {
                        saveUserEmailUseCase.execute(userInfo.email)
                            .toSingleDefault(userInfo)
                    } else {
                        userInfo.singleOf()
                    }
                }
                .flatMap { userInfo ->
                    menuUseCase.loadMenu(userInfo.isLoggedIn, clearCache)
                        .map { menuEntryList ->
                            userInfo to menuEntryList
                        }
                }
                .subscribe({ (userInfo, menuEntries) ->
                    dispatch(
                        app.login.state.UpdateMenu(
                            menuEntries,
                            userInfo.firstName,
                            userInfo.email
                        )
                    )
                    // For a logout, GetMenu(clearCache = true, isAfterLogout = true) makes this
                    // dispatch UpdateMenu, then Clear, then Dismiss.
                    if (clearCache) {
                        dispatch(app.login.state.Clear)
                    }
                    if (isAfterLogout) {
                        dispatch(app.login.state.Dismiss)
                    }
                }, { error ->
                    dispatch(app.login.state.ShowError(error.localizedMessage))
                })
        )
    }

    /**
     * The username is passed along so that handleLoginResult can save it as the email after a
     * successful login.
     */
    private fun loginWithPassword(
        username: String,
        password: String,
        loginAttemptFromMainActivity: Boolean,
        loginMethod: String
    ) {
        handleLoginResult(
            loginUserUseCase.execute(Pair(username, password)),
            username,
            loginAttemptFromMainActivity,
            loginMethod
        )
    }

    private fun loginWithMagicLink(token: String) {
        // Uses the default empty username, so no email is saved, and false for
        // loginAttemptFromMainActivity, so the follow-up GetMenu never dispatches Dismiss.
        handleLoginResult(
            loginWithMagicLinkUseCase.execute(token),
            loginMethod = "magic_link"
        )
    }


    /**
     * These tracking calls run before the logout request is subscribed, so they happen even if
     * logout later fails.
     */
    private fun logout() {
        analytics.trackCartClear()
        analytics.trackIdentifierView(null)
        segmentAnalytics.endSession()
        brazeEventLogger.trackSpaceShared(AppSpace.SHOP)
        // removeUserUseCase starts only after logoutUseCase completes, and a failure in either
        // step skips the flag and menu reload and shows an error instead.
        addDisposable(
            logoutUseCase.execute()
                .andThen(removeUserUseCase.execute())
                .subscribe({
                    applicationFlags.firstFlag.set(true)
                    dispatch(app.login.state.GetMenu(clearCache = true, isAfterLogout = true))
                }, { error ->
                    dispatch(app.login.state.ShowError(error.localizedMessage))
                })
        )
    }

    /**
     * A login result with isLoggedIn false is turned into an error carrying userLogin.error. Only
     * a successful login fetches the club user, which is paired with the login result.
     */
    private fun handleLoginResult(
        userLoginSingle: Single<UserLogin>,
        username: String = "",
        loginAttemptFromMainActivity: Boolean = false,
        loginMethod: String
    ) {
        addDisposable(
            userLoginSingle
                .flatMap { userLogin ->
                    if (userLogin.isLoggedIn)
                        clubApiUserInfoUseCase.execute()
                            .map { user ->
                                userLogin to user
                            }
                    else
                        Single.error<Pair<UserLogin, User>>(
                            Throwable(userLogin.error)
                        )
                }
                .subscribe({ (userLogin, user) ->
                    if (userLogin.isLoggedIn && user.isLoggedIn) {
                        brazeEventLogger.trackSpaceSelected(AppSpace.SHOP)
                        // The email and user saves are subscribed on their own, and the dispatches
                        // below do not wait for them.
                        if (username.isNotEmpty()) addDisposable(
                            saveUserEmailUseCase.execute(username)
                                .subscribeLoggingErrors()
                        )
                        addDisposable(
                            saveClubUserInfoUseCase.execute(user)
                                .subscribeLoggingErrors()
                        )

                        // The login method is tracked for every method except webview_login.
                        if (loginMethod != "webview_login") {
                            analytics.trackLoginMethod(loginMethod)
                        }
                    }

                    // The flags and both dispatches run for every successful emission, even when
                    // the fetched user reports that it is not logged in.
                    applicationFlags.firstFlag.set(true)
                    applicationFlags.secondFlag.set(true)

                    dispatch(
                        app.login.state.HandleLogin(userLogin.isLoggedIn, userLogin.redirectUrl)
                    )
                    // clearCache is always true here, and because loginAttemptFromMainActivity is
                    // passed as isAfterLogout, a login from the main activity also ends with
                    // Dismiss.
                    dispatch(app.login.state.GetMenu(true, loginAttemptFromMainActivity))
                }, { error ->
                    dispatch(app.login.state.ShowError(error.unwrapCompositeException().localizedMessage))
                    // A failed facebook login also dispatches Clear after the error.
                    if (loginMethod == "facebook") dispatch(app.login.state.Clear)
                })
        )
    }

    override fun handleAction(
        state: app.user.menu.UserViewState,
        action: app.login.state.LoginAction
    ) {
        // Idle only sets secondFlag, and any action not listed here does nothing.
        when (action) {
            is app.login.state.GetMenu -> loadUser(action.clearCache, action.isAfterLogout)
            is app.login.state.Login -> loginWithPassword(
                action.username,
                action.password,
                action.loginAttemptFromMainActivity,
                action.loginMethod
            )
            is app.login.state.MagicLinkLogin -> loginWithMagicLink(action.token)
            is app.login.state.Logout -> logout()
            is app.login.state.Idle -> applicationFlags.secondFlag.set(true)
            else -> {
            }
        }
    }

    var canNavigate : Boolean = false

}
