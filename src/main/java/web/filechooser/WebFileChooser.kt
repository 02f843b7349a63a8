/*
 * Defines the web-facing entry point: callers dispatch a file-chooser or permission-dialog
 * command, and can consume a check on whether to request notification permission.
 */
package web.filechooser

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

interface WebFileChooser {
    fun dispatch(command: FileChooserCommand)
    fun consumePermissionRequest(): Boolean

    sealed interface FileChooserCommand {
        data class ShowFileChooser(
            val filePathCallback: ValueCallback<Array<Uri?>>,
            val fileChooserParams: WebChromeClient.FileChooserParams,
        ) : FileChooserCommand

        data object ShowNotificationPermissionDialog : FileChooserCommand
    }

}
