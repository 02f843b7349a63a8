/*
 * Bridges Google Smart Lock credential reads and saves into Rx streams. requestCredentials and
 * saveCredentials start Play services tasks whose completion listeners publish either a retrieved
 * Credential on credentialObservable or a resolvable exception paired with a request code on
 * errorObservable, which a screen can use to launch the resolution. Other failures are only
 * logged. Both subjects are PublishSubjects, so subscribers must attach before a task completes or
 * its result is lost.
 */
package app.smartlock

import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.CredentialsClient
import android.content.IntentSender
import app.preferences3.AppSettings
import app.preferences3.SharedUserPersistence
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class SmartLockManager(
    private val credentialsClient: CredentialsClient,
    private val sharedUserPersistence: SharedUserPersistence,
    private val sharedAppsDataPersistence: AppSettings
) {

    private val credentialsSubject = PublishSubject.create<Credential>()
    private val errorSubject = PublishSubject.create<Pair<ResolvableApiException, Int>>()

    val errorObservable: Observable<Pair<ResolvableApiException, Int>>
        get() = errorSubject

    val credentialObservable: Observable<Credential>
        get() = credentialsSubject

    fun disconnect() {
        credentialsClient.disableAutoSignIn()
    }

    /**
     * Requests stored credentials for auto login when no user email is known and a
     * re-attempt is allowed, or when [forceRequestCredentials] is set.
     */
    fun requestCredentials(forceRequestCredentials: Boolean = false) {
        // For example, a stored user with a null or empty email and reattemptSmartLock set to true
        // triggers a request, while a known email suppresses it unless the call is forced.
        if ((sharedUserPersistence.getUser().email.isNullOrEmpty()
                    && sharedAppsDataPersistence.reattemptSmartLock)
            || forceRequestCredentials
        ) {
            // The flag is cleared before the request is sent, so a failed or cancelled request is
            // not retried automatically; only a forced call or something else resetting the flag
            // allows another attempt.
            sharedAppsDataPersistence.reattemptSmartLock = false
            val request = CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build()

            // The result arrives asynchronously in onCredentialsRetrieved.
            credentialsClient.request(request)
                .addOnCompleteListener(this::onCredentialsRetrieved)
        }
    }

    fun saveCredentials(username: String, password: String) {
        // Builds a password credential keyed by the username.
        val credential = Credential.Builder(username)
            .setPassword(password)
            .build()

        credentialsClient.save(credential)
            .addOnCompleteListener(this::onCredentialsSaved)
    }

    private fun onCredentialsRetrieved(result: Task<CredentialRequestResponse>) {
        handleRetrieveResult(result)
    }

    private fun onCredentialsSaved(result: Task<Void>) {
        handleSaveResult(result)
    }

    /**
     * A successful task that carries no credential emits nothing.
     */
    private fun handleRetrieveResult(task: Task<CredentialRequestResponse>) {
        if (task.isSuccessful) {
            task.result?.credential?.let { credentials ->
                credentialsSubject.onNext(credentials)
            }
            return
        }

        // Only resolvable errors with the RESOLUTION_REQUIRED status are forwarded, tagged
        // RC_READ. SIGN_IN_REQUIRED and other codes are only logged, and exceptions that are not
        // an ApiException match no branch and are ignored.
        when (val exception = task.exception) {
            is ResolvableApiException -> {
                when (exception.statusCode) {
                    SIGN_IN_REQUIRED -> Timber.d("Sign in required")
                    RESOLUTION_REQUIRED -> errorSubject.onNext(Pair(exception, RC_READ))
                    else -> Timber.e("Unrecognized status code ${exception.statusCode}")
                }
            }
            is ApiException -> Timber.e("Reading Smart Lock Credentials failed")
        }
    }

    /**
     * Unlike reads, any resolvable save failure is forwarded with RC_SAVE, whatever its status
     * code.
     */
    private fun handleSaveResult(task: Task<Void>) {
        if (task.isSuccessful) return

        when (val exception = task.exception) {
            is ResolvableApiException -> {
                try {
                    errorSubject.onNext(Pair(exception, RC_SAVE))
                } catch (e: IntentSender.SendIntentException) {
                    Timber.e("Saving Smart Lock credentials action failed")
                }
            }
            else -> Timber.e("Saving Smart Lock credentials action failed")
        }
    }

    /**
     * The request codes let the receiver route a resolution result back to read or save handling,
     * and the status values are compared against ResolvableApiException status codes.
     */
    companion object {
        private const val RC_READ = 0
        private const val RC_SAVE = 1
        private const val SIGN_IN_REQUIRED = 4
        private const val RESOLUTION_REQUIRED = 6
    }
}
