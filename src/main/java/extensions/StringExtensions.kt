package extensions

/** True for a missing or empty string (the overlay's title extra counts as absent then). */
fun String?.isNullString(): Boolean = isNullOrEmpty()

/** True for a string with at least one character. */
fun String?.isNotNullString(): Boolean = !isNullString()
