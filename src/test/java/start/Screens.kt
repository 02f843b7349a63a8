package start

import android.app.Application
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the program starts its next activity (the view models work on Rx's
 * io threads and deliver on the main thread), or fails after a few seconds.
 */
fun nextStartedActivity(timeoutMillis: Long = 5000): Intent {
    val app: Application = RuntimeEnvironment.getApplication()
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no activity was started")
}

/** Runs the main looper until the condition holds, or fails after a few seconds. */
fun awaitMain(timeoutMillis: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met")
}
