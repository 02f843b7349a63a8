/*
 * Contract for starting traces, stopping them by name and wrapping Rx Singles in named traces;
 * attributes default to none.
 */
package app.tracing

import com.google.firebase.perf.metrics.Trace
import io.reactivex.rxjava3.core.SingleTransformer

interface PerformanceTracer {

    fun <T : Any> traceTransformer(traceName: String): SingleTransformer<T, T>

    fun stopTrace(name: String)

    fun startTrace(name: String, attributes: Pair<String, String>? = null): Trace
}
