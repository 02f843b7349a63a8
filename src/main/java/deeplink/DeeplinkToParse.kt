/*
 * Value pairing a deeplink url with its language and an optional referrer.
 */
package deeplink

import de.draveria.shared.domain.locale.language.AppLanguage

data class DeeplinkToParse(
    val url: String,
    val language: AppLanguage,
    val referrer: String?
)
