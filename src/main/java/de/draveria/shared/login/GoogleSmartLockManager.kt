/*
 * Wraps a Play Services CredentialsClient to read and store saved sign-in credentials, and reports
 * outcomes through two RxJava PublishSubjects instead of return values. requestCredentials and
 * saveCredentials start asynchronous tasks whose completion listeners call handleReadResult and
 * handleSaveResult. A found credential goes to credentialSubject, and a resolvable failure goes to
 * resolutionSubject paired with a request code. Since a PublishSubject does not replay, observers
 * must subscribe before the request starts or they miss the emission. isGoogleSmartLockAvailable
 * is a separate, callback-based check.
 */
package de.draveria.shared.login

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class GoogleSmartLockManager(
    private val credentialsClient: CredentialsClient
) {

    companion object {
        /**
         * Paired with resolvable exceptions so a subscriber can tell a read-flow resolution (5)
         * from a save-flow one (4).
         */
        private const val REQUEST_CODE_READ = 5
        private const val REQUEST_CODE_SAVE = 4
    }

    /**
     * Kept private so only this class emits; callers see a read-only Observable.
     */
    private val _credentialSubject = PublishSubject.create<Credential>()
    val credentialSubject: Observable<Credential>
        get() = _credentialSubject

    private val _resolutionSubject = PublishSubject.create<Pair<ResolvableApiException, Int>>()
    val resolutionSubject: Observable<Pair<ResolvableApiException, Int>>
        get() = _resolutionSubject

    fun disconnect() {
        credentialsClient.a()
    }


    /**
     * Requests the user's saved credentials.
     */
    fun requestCredentials() {
        val credentialRequest = CredentialRequest.Builder()
            .b(true)
            .build()

        // handleReadResult runs on completion whether or not the task failed; nothing is returned
        // here.
        credentialsClient.request(credentialRequest)
            .addOnCompleteListener { task -> handleReadResult(task) }
    }

    private fun handleReadResult(task: Task<CredentialRequestResponse>) {
        val exception = task.exception

        // A null result or a null credential emits nothing.
        if (task.q()) {
            val result = task.result

            result?.credential?.let { _credentialSubject.onNext(it) }

        } else if (exception is ResolvableApiException) {
            // Only RESOLUTION_REQUIRED reaches subscribers, and SIGN_IN_REQUIRED and other codes
            // are only logged. This check must come before the ApiException branch, since
            // ResolvableApiException subclasses ApiException.
            when (exception.statusCode) {
                CommonStatusCodes.SIGN_IN_REQUIRED -> Timber.p("Sign in required")
                CommonStatusCodes.RESOLUTION_REQUIRED -> _resolutionSubject.onNext(Pair(exception, REQUEST_CODE_READ))
                else -> Timber.p("Unrecognized status code ${exception.statusCode}")
            }
        } else if (exception is ApiException) {
            // Other exception types, or no exception, fall through with no action.
            Timber.e(exception, "Reading Smart Lock Credentials failed")
        }
    }

    private fun handleSaveResult(task: Task<Void>) {

        if (task.q()) {
            return
        }

        val exception = task.exception

        // Only resolvable save failures are forwarded; a null or other exception is just logged,
        // and success emits nothing.
        if (exception is ResolvableApiException) {
            try {
                _resolutionSubject.onNext(Pair(exception, REQUEST_CODE_SAVE))
            } catch (e: IntentSender.SendIntentException) {
                Timber.c("Saving Smart Lock credentials action failed")
            }
        } else {
            Timber.c("Saving Smart Lock credentials action failed")
        }
    }

    /**
     * Checks if Google Smart Lock is available on the device.
     * @param callingContext The context of the calling class.
     * @param onSuccess Method to execute upon success.
     * @param onFailure Method to execute on failure. Defaults to nothing for no failure.
     */
    fun isGoogleSmartLockAvailable(callingContext: Activity,
                                   onSuccess: () -> Unit,
                                   onFailure: () -> Unit = {}) {
        val availability = GoogleApiAvailability.getInstance()

        // onSuccess runs only when both the device-level Play Services check and this client's API
        // check pass; onFailure runs if either one fails.
        if (availability.isGooglePlayServicesAvailable(callingContext) == ConnectionResult.SUCCESS) {
            // Listeners scoped to callingContext are removed when that activity stops, so neither
            // callback fires after that.
            availability.checkApiAvailability(credentialsClient)
                .addOnSuccessListener(callingContext) { onSuccess() }
                .addOnFailureListener(callingContext) {
                    Timber.e(it, "Smart lock not available on device")
                    onFailure()
                }
        } else {
            Timber.c("Smart lock not available on device")
            onFailure()
        }
    }

    fun saveCredentials(email: String, password: String) {
        val credential = Credential.Builder(email)
            .b(password)
            .build()

        credentialsClient.c(credential)
            .addOnCompleteListener { task -> handleSaveResult(task) }
    }
}
