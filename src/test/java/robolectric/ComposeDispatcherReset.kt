package robolectric

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) lives as long as the test JVM, while
 * Robolectric empties the main looper after each test. Work that a test leaves posted (a late
 * answer of the backend stand-in, say) is lost with that queue, and the dispatcher, which posts
 * again only once that message has run, would then wait for it in every later test. Before each
 * test this drops the lost work and lets the dispatcher post again. One coroutine is kept: Compose's
 * global snapshot manager, which lives as long as the JVM too and, once dropped, would leave every
 * later composition blind to state written outside it; it runs with the dispatcher's next work.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate")
            .apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as kotlin.coroutines.CoroutineContext)[ContinuationInterceptor]!!
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            val waiting = field("toRunTrampolined").get(dispatcher) as MutableCollection<*>
            waiting.retainAll { resumesSnapshotManager(it) }
            (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }

    /** Whether the waiting work resumes a coroutine that GlobalSnapshotManager started (its frames lead up to it). */
    private fun resumesSnapshotManager(work: Any?) = generateSequence(work as? CoroutineStackFrame) { it.callerFrame }
        .any { it.javaClass.name.startsWith("androidx.compose.ui.platform.GlobalSnapshotManager") }
}
