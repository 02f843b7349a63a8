/*
 * Routes web file-chooser and notification-permission requests to whichever screen is attached. A
 * command from dispatch runs at once if a screen is attached; otherwise it is queued in order and
 * replayed on the next attach. onPause detaches the screen. A ShowFileChooser command stores its
 * callback, which a later HandleActivityResult fills with the picked URI or with null. Asking for
 * permission starts allowed only when configuration.isSdkAtLeast33 is true, and
 * consumePermissionRequest can return true at most once per instance.
 */
package web.filechooser

import app.analytics.EventTracker
import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import config.Configuration as Configuration2
import app.consent.GetCookieConsentShouldAskAgain
import app.consent.SetCookieConsentShouldAskAgain
import analytics.PushPermissionEvent
import web.filechooser.WebFileChooser.FileChooserCommand

class FileChooserPresenterImpl(
    configuration: Configuration2,
    private val saveShouldAskAgainNotificationPermission: SetCookieConsentShouldAskAgain,
    private val shouldAskAgainNotificationPermission: GetCookieConsentShouldAskAgain,
    private val trackEvent: EventTracker,
) : WebFileChooser, FileChooserPresenter {

    private var activity: FileChooserScreen? = null
    private val pendingCommands: ArrayDeque<FileChooserCommand> = ArrayDeque()

    private var filePathCallback: ValueCallback<Array<Uri?>>? = null
    private var canAskNotificationPermission = configuration.isSdkAtLeast33

    override fun attach(activity: FileChooserScreen) {
        this.activity = activity

        // Replays queued commands in the order they were dispatched, leaving the queue empty.
        while (pendingCommands.isNotEmpty()) {
            handleCommand(pendingCommands.removeFirst(), activity)
        }
    }

    override fun onCommand(command: FileChooserPresenter.ActivityCommand) {
        when (command) {
            is FileChooserPresenter.ActivityCommand.HandleNotificationPermissionDialogReacted -> {
                trackEvent.trackEvent(PushPermissionEvent.PushPermissionGranted(command.granted))
                // Whatever the answer, the stored ask-again flag is set to false so the dialog is
                // not requested again.
                saveShouldAskAgainNotificationPermission(false)
            }
            is FileChooserPresenter.ActivityCommand.HandleActivityResult -> {
                val resultCode = command.resultCode
                val data = command.intent
                if (resultCode == Activity.RESULT_OK) {
                    // A result with no data string gives null, the same as a cancel; otherwise the
                    // callback gets exactly one URI.
                    val results = data?.dataString?.let { arrayOf(Uri.parse(it)) }
                    filePathCallback?.onReceiveValue(results)
                } else {
                    filePathCallback?.onReceiveValue(null)
                }
            }
        }
    }

    override fun consumePermissionRequest(): Boolean {
        if (canAskNotificationPermission) {
            // The flag is cleared before the stored value is read, so any later call returns
            // false.
            canAskNotificationPermission = false
            return shouldAskAgainNotificationPermission()
        }

        return false
    }

    override fun dispatch(command: FileChooserCommand) {
        activity?.let { activity ->
            handleCommand(command, activity)
        } ?: pendingCommands.add(command)
    }


    private fun handleCommand(command: FileChooserCommand, activity: FileChooserScreen) {
        when (command) {
            is FileChooserCommand.ShowFileChooser -> {
                filePathCallback = command.filePathCallback
                activity.launchFileChooser(command.fileChooserParams)
            }

            FileChooserCommand.ShowNotificationPermissionDialog -> activity.showNotificationPermissionDialog()
        }
    }

    override fun onPause() {
        this.activity = null
    }


    interface FileChooserScreen {
        fun launchFileChooser(fileChooserParams: WebChromeClient.FileChooserParams)
        fun showNotificationPermissionDialog()
    }
}
