/*
 * Holds banner text together with its Font and optional text and background colour strings.
 */
package app.catalog

import com.callaria.android.domain.entity.Font

data class DeliveryDelayBanner(
    val text: String,
    val font: Font,
    val textColor: String?,
    val backgroundColor: String?
)
