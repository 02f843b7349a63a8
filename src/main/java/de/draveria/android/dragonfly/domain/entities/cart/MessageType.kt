/*
 * Three categories that classify a DisplayMessagePayload message.
 */
package de.draveria.android.dragonfly.domain.entities.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MessageType {

    /**
     * Serialized names are lowercase, so encoded forms read success, error and default.
     */
    @SerialName("success")
    SUCCESS,

    @SerialName("error")
    ERROR,

    @SerialName("default")
    DEFAULT
}
