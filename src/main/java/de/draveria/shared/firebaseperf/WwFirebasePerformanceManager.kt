/*
 * Starts Firebase Performance traces by name and keeps them in a map, so that a later stopTrace
 * call with the same name can stop the trace and forget it. startTrace returns the started Trace,
 * tagged with the optional attribute.
 */
package de.draveria.shared.firebaseperf

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

open class WwFirebasePerformanceManager(private val firebasePerformance: FirebasePerformance) {

    private val traces = HashMap<String, Trace>()

    open fun startTrace(
        name: String,
        attribute: Pair<String, String>?
    ) = firebasePerformance.newTrace(name)
        .apply {
            if (!traces.containsKey(name)) {
                traces[name] = this
            }

            attribute?.let {
                this.putAttribute(it.first, it.second)
            }

            this.start()
        }

    open fun stopTrace(name: String) {
        if (traces.containsKey(name)) {
            traces[name]?.stop()
            traces.remove(name)
        }
    }
}
