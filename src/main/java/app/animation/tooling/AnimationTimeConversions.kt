/*
 * Converts between milliseconds and nanoseconds; nanosToMillis rounds up, so 1,000,001 ns gives 2
 * ms.
 */
package app.animation.tooling

private val supportedFeatures = listOf("TransformOriginInterruptionHandling")

fun millisToNanos(timeMs: Long): Long = timeMs * 1000 * 1000

fun nanosToMillis(timeNs: Long) = (timeNs + 999999) / (1000 * 1000)
