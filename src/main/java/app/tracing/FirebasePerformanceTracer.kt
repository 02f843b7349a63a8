/*
 * Starts Firebase Performance traces and keeps them in a map by name so they can be stopped by
 * name later. The map is touched only inside synchronized methods. The Rx transformer starts a
 * trace on subscribe and stops it when the Single terminates or is disposed.
 */
package app.tracing

import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.rxjava3.core.SingleTransformer

open class FirebasePerformanceTracer(
    private val firebasePerformance: FirebasePerformance
) : PerformanceTracer {

    private val activeTraces = HashMap<String, Trace>()

    override fun <T : Any> traceTransformer(traceName: String): SingleTransformer<T, T> {
        return SingleTransformer<T, T> { upstream ->
            upstream
                .doOnSubscribe { startTrace(traceName) }
                .doFinally { stopTrace(traceName) }
        }
    }

    @Synchronized
    override fun stopTrace(name: String) {
        if (activeTraces.containsKey(name)) {
            activeTraces[name]?.stop()
            activeTraces.remove(name)
        }
    }

    @Synchronized
    override fun startTrace(name: String, attributes: Pair<String, String>?): Trace {
        val trace = firebasePerformance.newTrace(name)

        // Only the first active trace under a name is stored. A second start with the same name
        // still starts and returns its trace, but stopTrace does not reach it.
        if (!activeTraces.containsKey(name)) {
            activeTraces[name] = trace
        }
        attributes?.let {
            trace.putAttribute(it.first, it.second)
        }
        trace.start()
        return trace
    }

}
