/*
 * Syncs Braze with the current user in three steps: it reads the login hash, switches or resets
 * the Braze user depending on the tracking flag, then syncs push notification status. Each step
 * starts only after the previous one completes, so an error ends the chain before the push step.
 */
package app.braze

import app.core.mvi.TransformerFactory
import app.user.usecase.GetUserNameUseCase
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Used to log in to Braze using user hash.
 */
class SyncBrazeUserUseCase(
    schedulersProvider: TransformerFactory,
    private val changeBrazeUserUseCase: ChangeBrazeUserUseCase,
    private val setBrazeCountryUseCase: SetBrazeCountryUseCase,
    private val getLoginHashUseCase: GetUserNameUseCase,
    private val setBrazeUserPushNotificationUseCase: SetBrazeUserPushNotificationUseCase
) : ParamCompletableUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseCompletable(trackingEnabled: Boolean): Completable =
        syncBrazeUser(trackingEnabled)

    private fun syncBrazeUser(trackingEnabled: Boolean): Completable =
        getLoginHashUseCase.execute()
            .flatMapCompletable { loginHash ->
                val hash = loginHash.value
                when {
                    // With tracking on and a null hash, the user is left unchanged and the chain
                    // goes straight to the push step. With tracking off, the user is changed to an
                    // empty string and then the country is synced.
                    trackingEnabled -> hash?.let { changeBrazeUserUseCase.execute(it) } ?: Completable.complete()
                    else -> changeBrazeUserUseCase.execute("").andThen(setBrazeCountryUseCase.execute())
                }
            }
            .andThen(setBrazeUserPushNotificationUseCase.execute())

}
