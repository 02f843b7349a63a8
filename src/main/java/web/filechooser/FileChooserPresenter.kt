/*
 * Declares the presenter's screen-facing side: a screen attaches, reports pauses, and forwards
 * activity results and notification-permission answers as sealed ActivityCommand values.
 */
package web.filechooser

import android.content.Intent

interface FileChooserPresenter {
    fun attach(activity: FileChooserPresenterImpl.FileChooserScreen)

    fun onPause()

    fun onCommand(command: ActivityCommand)

    sealed interface ActivityCommand {
        data class HandleActivityResult(
            val resultCode: Int,
            val intent: Intent?,
        ) : ActivityCommand

        data class HandleNotificationPermissionDialogReacted(
            val granted: Boolean,
        ) : ActivityCommand
    }
}
