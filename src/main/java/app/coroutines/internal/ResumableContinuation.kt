/*
 * Coroutine that hands its final state to a delegate continuation, resuming it either directly or
 * through the delegate's interceptor with cancellation support.
 */
package app.coroutines.internal

import app.coroutines.recoverResult
import kotlinx.coroutines.a_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Coroutine that completes by resuming [delegate] with its final state.
 */
internal open class ResumableContinuation<in T>(
    context: CoroutineContext,
    @JvmField val delegate: Continuation<T>
) : a_2<T>(context, true, true), CoroutineStackFrame {

    /**
     * Links stack-frame walking to the delegate when it is itself a frame, otherwise null.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    public override fun getStackTraceElement() = null

    final override fun n0(): Boolean = true

    override fun P0(state: Any?) {
        // Resumes the delegate directly, without dispatching
        delegate.resumeWith(recoverResult(state, delegate))
    }

    override fun G(state: Any?) {
        // Intercepts first so the resume runs on the delegate's dispatcher, unlike P0.
        delegate.intercepted().resumeCancellableWith(recoverResult(state, delegate))
    }
}
