/*
 * Wraps a Play Services CredentialsClient to check availability, read saved password credentials
 * and save new ones. Credential reads and saves report only through the two Rx subjects. A found
 * credential goes to credentialsRetrieved. An exception that needs user interaction goes to
 * credentialsNeedResolution, paired with a request code (5 for picking, 4 for saving), so the
 * caller can start the resolution and match its result. The availability check uses callbacks
 * instead, and a successful save emits nothing.
 */
package de.draveria.android.domain.authentication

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

class GoogleSmartLockManager(private val credentialsClient: CredentialsClient) {

  /**
   * PublishSubject keeps no history, so callers must subscribe before requestCredentials completes
   * or the credential is lost.
   */
  private val credentialsRetrievedSubject: PublishSubject<Credential> = PublishSubject.create()
  val credentialsRetrieved: Observable<Credential>
    get() = credentialsRetrievedSubject

  private val credentialsNeedResolutionSubject: PublishSubject<Pair<ResolvableApiException, Int>> =
    PublishSubject.create()
  val credentialsNeedResolution: Observable<Pair<ResolvableApiException, Int>>
    get() = credentialsNeedResolutionSubject

  fun isGoogleSmartLockAvailable(
    callingContext: Activity,
    onSuccess: () -> Unit,
    onFailure: () -> Unit = {}
  ) {
    val availability: GoogleApiAvailability = GoogleApiAvailability.getInstance()

    val resultCode: Int = availability.isGooglePlayServicesAvailable(callingContext)

    // The credentials API itself is checked only when Play Services reports SUCCESS; the listeners
    // are bound to the Activity, so they are removed once it stops.
    if (resultCode == ConnectionResult.SUCCESS) {
      availability.checkApiAvailability(credentialsClient)
        .addOnSuccessListener(callingContext) { onAvailabilityCheckSucceeded(onSuccess, it) }
        .addOnFailureListener(callingContext) { onAvailabilityCheckFailed(onFailure, it) }
    } else {
      Timber.e("Smart lock not available on device")
      onFailure()
    }
  }

  private fun onAvailabilityCheckFailed(onFailure: () -> Unit, exception: Exception) {
    Timber.e(exception, "Smart lock not available on device")
    onFailure.invoke()
  }

  private fun onAvailabilityCheckSucceeded(
    onSuccess: () -> Unit,
    result: Void?
  ) {
    onSuccess.invoke()
  }

  /**
   * A successful task with a credential emits it. Separately, the exception is inspected, so a
   * failed task can emit a resolution request: RESOLUTION_REQUIRED yields (ex, 5), while
   * SIGN_IN_REQUIRED and other codes are only logged.
   */
  private fun handleCredentialResult(task: Task<CredentialRequestResponse>) {
    if (task.isSuccessful) {
      val credential: Credential? = task.result?.credential
      if (credential != null) credentialsRetrievedSubject.onNext(credential)
    }

    // ResolvableApiException is a subclass of ApiException, so its branch must come first; a null
    // exception matches neither branch and is ignored.
    when (val ex: Exception? = task.exception) {
      is ResolvableApiException -> {
        when (val statusCode: Int = ex.statusCode) {
          CommonStatusCodes.RESOLUTION_REQUIRED ->
            credentialsNeedResolutionSubject.onNext(
              ex to CREDENTIAL_PICKER_REQUEST_CODE
            )
          CommonStatusCodes.SIGN_IN_REQUIRED -> Timber.w("Sign in required")
          else -> Timber.w("Unrecognized status code $statusCode")
        }
      }
      is ApiException -> Timber.e(ex, "Reading Smart Lock Credentials failed")
    }
  }

  /**
   * A resolvable failure emits (ex, 4); any other failure is only logged.
   */
  private fun handleSaveResult(task: Task<Void>) {
    if (task.isSuccessful) return

    val ex: Exception? = task.exception
    if (ex is ResolvableApiException) {
      try {
        // Pass the exception on so the save request can be resolved.
        credentialsNeedResolutionSubject.onNext(
          ex to CREDENTIAL_SAVE_REQUEST_CODE
        )
      } catch (e: IntentSender.SendIntentException) {
        Timber.e("Saving Smart Lock credentials action failed")
      }
    } else {
      // Request has no resolution
      Timber.e("Saving Smart Lock credentials action failed")
    }
  }

  /**
   * Asks only for password-based credentials; the outcome arrives asynchronously in
   * handleCredentialResult.
   */
  fun requestCredentials() {
    val request = CredentialRequest.Builder()
      .setPasswordLoginSupported(true)
      .build()
    credentialsClient.request(request).addOnCompleteListener(::onRetrieveTaskCompleted)
  }

  /**
   * The email becomes the credential id.
   */
  fun saveCredentials(email: String, password: String) {
    val credential = Credential.Builder(email)
      .setPassword(password)
      .build()
    credentialsClient.save(credential).addOnCompleteListener(::onSaveTaskCompleted)
  }

  private fun onSaveTaskCompleted(task: Task<Void>) {
    handleSaveResult(task)
  }

  private fun onRetrieveTaskCompleted(task: Task<CredentialRequestResponse>) = handleCredentialResult(task)

  fun disableAutoSignIn() {
    credentialsClient.disableAutoSignIn()
  }

  companion object {
    private const val CREDENTIAL_SAVE_REQUEST_CODE = 4
    private const val CREDENTIAL_PICKER_REQUEST_CODE = 5
  }
}
