package extensions

/** True for a missing or empty string (the overlay's title extra counts as absent then). */
fun String?.isNullString(): Boolean = isNullOrEmpty()
