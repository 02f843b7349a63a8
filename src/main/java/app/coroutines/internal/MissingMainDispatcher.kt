/*
 * Placeholder Main dispatcher whose dispatch and delayed resume both throw the missing-module
 * error.
 */
package app.coroutines.internal

import app.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay as j_2
import kotlin.coroutines.CoroutineContext

internal class MissingMainCoroutineDispatcher :
    MainCoroutineDispatcher(), j_2 {

    /**
     * Returns itself, which is exactly what isMissingDispatcher checks for.
     */
    override val immediate: MainCoroutineDispatcher
        get() = this

    override fun dispatch(context: CoroutineContext, block: Runnable) =
        missingDispatcherError()

    /**
     * Delayed resumes fail as well, so delaying on this dispatcher throws.
     */
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
        missingDispatcherError()
}
