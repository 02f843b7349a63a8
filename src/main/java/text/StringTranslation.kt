package text

import translation.AppTranslator

/**
 * Returns the string unchanged; [translator] is not consulted.
 */
fun String?.translate(translator: AppTranslator?): String? {
    // Returns the same instance, so no lookup happens and nothing is copied.
    return this
}

/**
 * The same translation in the form that takes the text as its first argument.
 */
@JvmName("translateText")
fun translate(text: String?, translator: AppTranslator?): String? = text.translate(translator)
