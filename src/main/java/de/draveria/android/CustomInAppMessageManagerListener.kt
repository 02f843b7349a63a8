/*
 * Decides whether Braze in-app messages may appear now, based on the name of the most recently
 * resumed activity. It also keeps the extras of the last received message. The activity name is
 * only updated if the instance is registered for activity lifecycle callbacks as well as being the
 * in-app message listener. A button whose id matches the "xhr" extra triggers an asynchronous
 * newsletter subscription call whose result is shown as a toast.
 */
package de.draveria.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.appboy.models.IInAppMessage
import com.appboy.models.MessageButton
import com.appboy.ui.inappmessage.InAppMessageCloser
import com.appboy.ui.inappmessage.InAppMessageOperation
import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener
import de.draveria.android.data.entity.response.AuthResponse
import de.draveria.android.data.retrofit.ApiClient
import de.draveria.android.domain.authentication.IdentityManagerImpl
import de.draveria.android.logger.Log
import de.draveria.shared.isEspressoPresent as isInAppMessagingSuppressed
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class CustomInAppMessageManagerListener(
        private val context: Context,
        private val apiClient: ApiClient
) : IInAppMessageManagerListener, Application.ActivityLifecycleCallbacks {

    private var extras = emptyMap<String, String>()
    /**
     * Holds this default until the first onActivityResumed call.
     */
    private var activityName: String = "SplashActivity"

    /**
     * Global discard or suppression wins over everything. Otherwise, a message arriving while,
     * say, "CheckoutActivity" is in front is deferred, and one arriving in any other activity is
     * shown immediately.
     */
    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation =
            if (Utils.shouldDiscardInAppMessages() || isInAppMessagingSuppressed()) {
                InAppMessageOperation.DISCARD
            } else {
                val forbidTooltipsIn =
                        listOf(
                                "NewCartActivity",
                                "CheckoutActivity",
                                "LoginRegistrationActivity",
                                "LoginActivity",
                                "RegistrationActivity",
                                "ResetPasswordActivity"
                        )

                if (forbidTooltipsIn.contains(activityName)) {
                    InAppMessageOperation.DISPLAY_LATER
                } else {
                    InAppMessageOperation.DISPLAY_NOW
                }
            }

    /**
     * Stores the extras for later button handling and returns false for every message.
     */
    override fun onInAppMessageReceived(inAppMessage: IInAppMessage): Boolean {
        inAppMessage.extras?.let { extras = it }
        return false
    }

    /**
     * Only the simple class name is kept, so it must match the plain names in the deferral list.
     */
    override fun onActivityResumed(activity: Activity?) {
        activity?.let { activityName = it::class.java.simpleName }
    }

    override fun onInAppMessageClicked(
            inAppMessage: IInAppMessage,
            inAppMessageCloser: InAppMessageCloser
    ): Boolean = false

    /**
     * The extras come from the most recently received message, not from the inAppMessage argument.
     * A button id of 7 matches only when extras["xhr"] is the text "7". A null button becomes
     * "null" and matches only that exact text. Returning true marks the click as handled here.
     */
    override fun onInAppMessageButtonClicked(
            inAppMessage: IInAppMessage?,
            button: MessageButton?,
            closer: InAppMessageCloser?
    ): Boolean {
        closer?.close(false)

        // Case subscribe to newsletter
        return if (extras.isNotEmpty() && button?.id.toString() == extras["xhr"]) {
            subscribeToNewsletter()
            true
        } else {
            false
        }
    }

    override fun beforeInAppMessageViewOpened(view: View?, inAppMessage: IInAppMessage?) = Unit

    override fun afterInAppMessageViewOpened(view: View?, inAppMessage: IInAppMessage?) = Unit

    override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) = Unit

    override fun beforeInAppMessageViewClosed(inAppMessageView: View?, inAppMessage: IInAppMessage?) =
            Unit

    override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage?) = Unit

    override fun onActivityPaused(activity: Activity?) = Unit

    override fun onActivityStarted(activity: Activity?) = Unit

    override fun onActivityDestroyed(activity: Activity?) = Unit

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) = Unit

    override fun onActivityStopped(activity: Activity?) = Unit

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) = Unit

    /**
     * Sends the stored customer id. The call runs asynchronously: a failure only logs the
     * throwable's message, while any HTTP response leads to a toast.
     */
    private fun subscribeToNewsletter() {
        val identity = IdentityManagerImpl.getInstance(context).getIdentity()

        apiClient.apiInterface.subscribeToNewsletter(customerId = identity.customerId).enqueue(
                object : Callback<AuthResponse> {
                    override fun onFailure(call: Call<AuthResponse>, t: Throwable) {
                        Log.write(tag, t.message)
                    }

                    override fun onResponse(
                            call: Call<AuthResponse>,
                            response: Response<AuthResponse>
                    ) {
                        showSubscriptionToast(response)
                    }
                }
        )
    }

    /**
     * A missing body or a body without success falls back to the generic unsuccessful-subscription
     * text.
     */
    private fun showSubscriptionToast(response: Response<AuthResponse>) {
        val body = response.body()
        if (body != null && body.isSuccess) {
            Toast.makeText(context, body.message, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, R.string.newsletter_subscription_unsuccessful, Toast.LENGTH_LONG)
                    .show()
        }
    }
}
