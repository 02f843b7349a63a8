/*
 * Serializable payload pairing message text with its MessageType category.
 */
package de.draveria.android.dragonfly.domain.entities.cart

import kotlinx.serialization.Serializable

@Serializable
data class DisplayMessagePayload(val message: String, val messageType: MessageType)
