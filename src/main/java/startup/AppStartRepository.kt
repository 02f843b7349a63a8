package startup

import app.startmessage2.AppStartMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Loads the app-start message and marks a shown message as read.
 */
interface AppStartRepository {

    fun fetchAppStartMessage(): Single<AppStartMessage>

    fun markMessageAsRead(messageId: String): Completable
}
