package app.core.mvi

/**
 * True when the text is there and not empty.
 */
fun String?.hasNonEmptyString(): Boolean = !isNullOrEmpty()
