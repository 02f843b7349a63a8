package app.performance

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * PerformanceTracer class can be used to start/stop traces and add custom attributes to the traces
 * @param firebasePerformance - Used to create new traces
 */
open class PerformanceTracer(private val firebasePerformance: FirebasePerformance) {

    /**
     * Keyed by trace name, so at most one trace per name is tracked at a time.
     */
    private val activeTraces = HashMap<String, Trace>()

    /**
     * Create a new trace from 'name' and start the trace
     * @param name - Provide a name for the trace to be started
     * @param attributes - An optional custom attribute for the trace to be started
     * @return the created trace
     */
    open fun startTrace(name: String, attributes: Pair<String, String>?): Trace {
        val trace = firebasePerformance.newTrace(name)
        // An existing entry is kept; a second trace with the same name still starts, but stopTrace
        // only reaches the first.
        if (!activeTraces.containsKey(name)) {
            activeTraces[name] = trace
        }
        attributes?.let { trace.putAttribute(it.first, it.second) }
        trace.start()
        return trace
    }

    /**
     * Stops and removes a trace from the list of active traces
     * @param name - Provide a name for the trace to be stopped
     */
    open fun stopTrace(name: String) {
        // Stopping a name that is not tracked does nothing.
        if (activeTraces.containsKey(name)) {
            activeTraces[name]?.stop()
            activeTraces.remove(name)
        }
    }
}
