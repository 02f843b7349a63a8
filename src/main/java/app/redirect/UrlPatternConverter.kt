/*
 * Converts blacklist lines into regex strings. Lines that don't start with "NOT" are dropped, as
 * are lines mentioning the interior-service or all-products paths. The rest lose their "NOT "
 * prefix, and then "?" becomes one non-slash character and "*" any run of them.
 */
package app.redirect

class UrlPatternConverter {

    // Turns the "NOT" wildcard entries into regex patterns, skipping the allowed paths
    fun toRegexPatterns(file: List<String>): List<String> {
        return file
            .filter { it.startsWith("NOT") }
            .filterNot { it.contains(INTERIOR_SERVICE) }
            .filterNot { it.contains(ALL_PRODUCTS) }
            .map { pattern -> pattern.replace(NOT_PREFIX, "") }
            .map { pattern -> pattern.replace(QUESTION_MARK, ANY_CHAR) }
            .map { pattern -> pattern.replace(ASTERISK, ANY_CHARS) }
    }

    companion object {
        private const val NOT_PREFIX = "NOT "
        private const val INTERIOR_SERVICE = "NOT /m/interiorservice"
        private const val ALL_PRODUCTS = "NOT /all-products"
        private const val ANY_CHARS = "[^/]*"
        private const val ANY_CHAR = "[^/]"
        private const val QUESTION_MARK = "?"
        private const val ASTERISK = "*"
    }
}
