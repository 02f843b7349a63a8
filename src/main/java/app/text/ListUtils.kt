package app.text

private fun <T> appendElement(appendable: Appendable, element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> appendable.append(transform(element))
        // This branch also takes null, which Appendable.append writes as "null".
        element is CharSequence? -> appendable.append(element)
        element is Char -> appendable.append(element)
        else -> appendable.append(element.toString())
    }
}

fun <T: Any> List<T?>.filterNotNull(): List<T> {
    // Capacity is the full size, an upper bound on the non-null count.
    val destination = ArrayList<T>(this.size)
    for (index in 0 until size) {
        val element = get(index)
        if (element != null) destination.add(element)
    }
    return destination
}

/**
 * Appends the string from all the elements separated using [separator] and using the given [prefix] and [postfix] if supplied.
 *
 * If the collection could be huge, you can specify a non-negative value of [limit], in which case only the first [limit]
 * elements will be appended, followed by the [truncated] string (which defaults to "...").
 */
private fun <T, A : Appendable> List<T>.joinTo(buffer: A, separator: CharSequence, prefix: CharSequence, postfix: CharSequence,
                                           limit: Int, truncated: CharSequence,
                                           transform: ((T) -> CharSequence)?): A {
    buffer.append(prefix)
    var count = 0
    for (index in 0 until size) {
        val element = get(index)
        // The separator is written before the limit check. With limit 2, [a, b, c] gives "a, b,
        // ..." with a separator before the truncated marker.
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) appendElement(buffer, element, transform) else break
    }
    // An empty list gives just prefix + postfix, even with limit 0. A negative limit never
    // truncates.
    if (limit >= 0 && count > limit) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}

/**
 * Creates a string from all the elements separated using [separator] and using the given [prefix] and [postfix] if supplied.
 *
 * If the collection could be huge, you can specify a non-negative value of [limit], in which case only the first [limit]
 * elements will be appended, followed by the [truncated] string (which defaults to "...").
 */
fun <T> List<T>.joinToString(separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = "...",
                                 transform: ((T) -> CharSequence)? = null): String {
    return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}
