/*
 * Helpers that throw the two exception types; only failIllegalState returns Nothing, so the
 * compiler sees calls to it as ending the flow.
 */
package app.errors

fun throwIllegalArgument(message: String): Unit =
    throw IllegalArgumentException(message)

fun throwIllegalState(message: String): Unit =
    throw IllegalStateException(message)

fun failIllegalState(message: String): Nothing =
    throw IllegalStateException(message)
