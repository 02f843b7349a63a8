package de.draveria.domain.entities

import de.draveria.domain.entities.campaign.ci.Deeplink

/**
 * Equality includes creation time, so separately created instances usually differ.
 */
data class AdditionalInfoOverlayModel(
    val title: String? = null,
    val copy: String? = null,
    val deeplink: Deeplink? = null,
    // Creation time, so models with equal content are still distinct
    private val uniqueIdentifierTimeStamp: Long = System.currentTimeMillis()
)
