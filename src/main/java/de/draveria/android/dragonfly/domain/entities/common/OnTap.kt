package de.draveria.android.dragonfly.domain.entities.common

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Action to perform on tap; the concrete subclass is
 * chosen by the "action" field when decoding JSON.
 */
@KSerializable
@JsonClassDiscriminator("action")
sealed class OnTap : Serializable
