package locale

/**
 * A language's ISO code as it appears in URLs and settings, e.g. "de".
 */
data class LanguageCode(val isoCode: String)
