/*
 * Queues a PDF download from a web page with the system DownloadManager. It sends the page's
 * cookies and the user agent, and saves the file in the app's external Downloads folder. Once the
 * download is queued, a toast is shown.
 */
package download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.Toast
import app.nav.R

/**
 * The shared web screen's download listener: a PDF the page offers is handed to the system's
 * download manager with the page's cookies (as the Shop web screen does it inline).
 */
class WebViewDownloadListener(private val context: Context) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long
    ) {
        val uri = Uri.parse(url)
        // Only PDFs with a URL are queued. Any other download does nothing and shows no toast.
        if (uri != null && url != null && mimeType == "application/pdf") {
            val cookies = CookieManager.getInstance().getCookie(url)
            // Every "inline" becomes "attachment" and trailing semicolons are trimmed, so
            // guessFileName can read the name from the header. For example, inline;
            // filename="a.pdf"; becomes attachment; filename="a.pdf".
            val disposition = contentDisposition.replace("inline", "attachment")
            val fileName = URLUtil.guessFileName(url, disposition.replace(";+$".toRegex(), ""), mimeType)
            val request = DownloadManager.Request(uri)
            request.setMimeType(mimeType)
            request.addRequestHeader("Cookie", cookies)
            request.addRequestHeader("User-Agent", userAgent)
            request.setTitle(fileName)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Saved in the Downloads subfolder of the app's own external files directory, under
            // the guessed name.
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
            val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
            // The toast appears once the download is queued, before it has finished.
            Toast.makeText(context, context.getString(R.string.pdf_downloaded), Toast.LENGTH_LONG).show()
        }
    }
}
