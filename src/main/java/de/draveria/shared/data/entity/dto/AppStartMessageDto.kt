/*
 * Holds an app start message as received and maps it to the app's AppStartMessage.
 */
package de.draveria.shared.data.entity.dto

import app.startmessage2.AppStartMessage

data class AppStartMessageDto(
    val id: String,
    val title: String?,
    val body: String?,
    val ctaText: String?,
    val dismissible: Boolean?,
    val link: AppStartLinkDto,
    val image: AppStartImage
) {
    /**
     * Fills gaps with defaults: a missing href gives an empty URL, missing dismissible means
     * dismissible, and missing sizes become 0.
     */
    fun map() = AppStartMessage(
        id = id,
        title = title,
        body = body,
        ctaText = ctaText,
        ctaUrl = link.href ?: "",
        dismissible = dismissible ?: true,
        imageUrl = image.path,
        imageHeight = image.height ?: 0,
        imageWidth = image.width ?: 0
    )
}
