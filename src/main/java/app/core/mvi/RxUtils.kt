package app.core.mvi

import kotlin.ranges.IntRange as i_2

import io.reactivex.rxjava3.exceptions.CompositeException

import io.reactivex.rxjava3.core.Single as r_2

internal fun <T : Any> T.singleOf(): r_2<T> {
    return r_2.just(this)
}

/**
 * True for any non-null string, including empty or blank ones.
 */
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
internal fun createRange(end: Int, start: Int = 1, limit: Int = 10): i_2 {
    return when {
        end == 0 -> i_2(0, 0)
        // An end above limit is capped, e.g. end 15 with defaults gives 1..10.
        end > limit -> i_2(start, limit)
        else -> i_2(start, end)
    }
}

val Boolean.booleanToInt: Int
    get() = if (this) 1 else 0

fun Throwable.unwrapCompositeException(): Throwable = if (this is CompositeException) {
        // With the mappers above, the first entry is the original error and the trace exception is
        // dropped.
        this.exceptions.first()
    } else {
        this
    }
