package appstartmessage

import androidx.fragment.app.FragmentActivity
import app.startmessage.AppStartMessageDialogFragment
import backend.BackendServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import start.awaitMain

/**
 * The stand-in's app-start message as a main screen shows it (its dialog under tag): checks its title, closes it and
 * waits until the stand-in no longer serves it.
 */
fun closeShownAppStartMessage(screen: FragmentActivity, tag: String, server: BackendServer) {
    val served = { OkHttpClient().newCall(Request.Builder()
        .url(server.baseUrl() + "now-api/mobile/v1/content/entries/messages/appStartMessage").build()).execute().use { it.body!!.string() } }
    awaitMain { screen.supportFragmentManager.findFragmentByTag(tag)?.view != null }
    val dialog = screen.supportFragmentManager.findFragmentByTag(tag) as AppStartMessageDialogFragment

    assertEquals("Our app got better", dialog.binding.footer.text.toString())
    dialog.binding.imageClose.performClick()

    awaitMain { !served().contains("msg-new-app") }
    assertFalse(dialog.isAdded)
}
