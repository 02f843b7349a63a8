/*
 * Keeps continuation class names with hard-coded fallbacks and an artificial frame, while
 * recoverStackTrace hands exceptions back untouched.
 */
package app.coroutines.internal

import app.stackframe.ArtificialStackFrame

internal object StackTraceRecovery {

    /**
     * If Class.forName fails, runCatching falls back to the literal name instead of throwing
     * during initialization.
     */
    private val baseContinuationName: String = runCatching { Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName }
        .getOrDefault("kotlin.coroutines.jvm.internal.BaseContinuationImpl")

    private val stackTraceRecoveryName: String = runCatching { StackTraceRecovery::class.java.canonicalName }
        .getOrDefault("kotlinx.coroutines.internal.StackTraceRecoveryKt")

    private val artificialFrame: StackTraceElement = ArtificialStackFrame().create()

    /**
     * Returns [exception] unchanged.
     */
    @JvmStatic
    public fun <E : Throwable> recoverStackTrace(exception: E): E = exception
}
