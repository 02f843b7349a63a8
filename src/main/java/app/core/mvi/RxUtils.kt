/*
 * Provides null, blank and emptiness checks, Single wrapping, a capped IntRange builder,
 * Boolean-to-Int conversion and unwrapping of CompositeException.
 */
package app.core.mvi

import kotlin.ranges.IntRange

import io.reactivex.rxjava3.exceptions.CompositeException

import io.reactivex.rxjava3.core.Single

internal fun <T : Any> T.singleOf(): Single<T> {
    return Single.just(this)
}

val String?.isNotNullString: Boolean
    get() = isNullString.not()

internal val CharSequence?.hasText: Boolean
    get() = this.isNullOrBlank().not()

val String?.hasNonEmptyString: Boolean
    get() = this.isNullOrEmpty().not()

internal val <T : Any?> Collection<T>?.hasElements: Boolean
    get() = (this == null || this.isEmpty()).not()

internal val String?.isNullString: Boolean
    get() = this == null

/**
 * Creates a range from [start] up to [end], capped at [limit]; an [end] of 0 gives 0..0
 */
internal fun createRange(end: Int, start: Int = 1, limit: Int = 10): IntRange {
    return when {
        end == 0 -> IntRange(0, 0)
        // With the defaults, createRange(15) gives 1..10 and createRange(5) gives 1..5. A negative
        // end falls through to start..end, which is an empty range.
        end > limit -> IntRange(start, limit)
        else -> IntRange(start, end)
    }
}

val Boolean.booleanToInt: Int
    get() = if (this) 1 else 0

fun Throwable.unwrapCompositeException(): Throwable = if (this is CompositeException) {
        // For errors built by the mappers here as CompositeException(error, traceException), this
        // gives back the original error.
        this.exceptions.first()
    } else {
        this
    }
