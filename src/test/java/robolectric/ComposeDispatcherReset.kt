package robolectric

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) lives as long as the test JVM, while
 * Robolectric empties the main looper after each test. Work that a test leaves posted (a late
 * answer of the backend stand-in, say) is lost with that queue, and the dispatcher, which posts
 * again only once that message has run, would then wait for it in every later test. Before each
 * test this lets the dispatcher post again and hands it the coroutines left waiting, so that they
 * run in this test: among them may be Compose's global snapshot manager, which lives as long as
 * the JVM too and, once dropped, would leave every later composition blind to state written
 * outside it. The frame waits are dropped: they belong to the earlier test's windows.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate")
            .apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as kotlin.coroutines.CoroutineContext)[ContinuationInterceptor]!! as CoroutineDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val waiting = synchronized(field("lock").get(dispatcher)) {
            (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
            (field("toRunTrampolined").get(dispatcher) as Collection<*>).isNotEmpty()
        }
        if (waiting) dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }
}
