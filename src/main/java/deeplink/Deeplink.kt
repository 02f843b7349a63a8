/*
 * Value pairing a deeplink url with an optional app space and referrer.
 */
package deeplink

import de.draveria.shared.domain.space.AppSpace

data class Deeplink(
    val url: String,
    val appSpace: AppSpace?,
    val referrer: String?
)
