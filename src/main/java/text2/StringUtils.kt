/*
 * String helpers for trailing slashes, HTTP schemes and lenient number parsing.
 */
package text2

/**
 * An empty string stays empty instead of becoming "/".
 */
fun String.withTrailingSlash() = if (isEmpty() || last() == '/') this else "$this/"
/**
 * Keeps only digits and dots, so "$1,234.50" becomes 1234.5. Minus signs are dropped, and "1.2.3"
 * or text with no digits gives 0.0.
 */
fun String.toDoubleOrZero() = replace("[^\\d.]".toRegex(), "").toDoubleOrNull() ?: 0.0
fun String.withoutTrailingSlash() = removeSuffix("/")
fun String.stripHttpScheme() = replace("https://", "").replace("http://", "")
