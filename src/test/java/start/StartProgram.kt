package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory
import de.draveria.android.oneapplication.features.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not one of the tests: surefire runs it only when named with
 * -Dtest=StartProgram). Starts the backend stand-in, then the program under Robolectric: OneApp
 * is created from the manifest, the launcher activity is launched, the routing is followed to the
 * screen it reaches, whose visible texts are printed and whose pixels are saved to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram {

    @Test
    fun start() {
        // The app's host setting holds a bare host name (its network module builds https://HOST/),
        // so the stand-in answers on the HTTPS port.
        val backend = BackendServer.start(443)
        try {
            println("backend stand-in: ${backend.baseUrl()}")
            val app = RuntimeEnvironment.getApplication()
            DraveriaAppPreferences_Factory.newInstance(PreferenceManager.getDefaultSharedPreferences(app)).setHost("127.0.0.1")
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
            println("launched: ${screen.javaClass.name}")
            while (true) {
                val next = runCatching { nextStartedActivity(timeoutMillis = 3000) }.getOrNull() ?: break
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<out Activity>
                println("routed to: ${type.name}")
                screen = Robolectric.buildActivity(type, next).setup().get()
            }
            awaitMain { true }
            val root = screen.window.decorView
            println("screen: ${screen.javaClass.name}")
            println("visible texts:")
            visibleTexts(root).forEach { println("  $it") }
            val png = File("target/start-screen.png")
            Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { bitmap ->
                root.draw(Canvas(bitmap))
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("screenshot: ${png.absolutePath} (${root.width}x${root.height})")
        } finally {
            backend.stop()
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
