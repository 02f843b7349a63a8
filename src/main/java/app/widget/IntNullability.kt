/*
 * Maps the -1 sentinel to null and keeps every other value, so 5.orNull() is 5 and (-1).orNull()
 * is null.
 */
package app.widget

fun Int.orNull(): Int? {
    return minusOneToNull(this)
}

private fun minusOneToNull(value: Int): Int? {
    return if (value == -1) null else value
}
