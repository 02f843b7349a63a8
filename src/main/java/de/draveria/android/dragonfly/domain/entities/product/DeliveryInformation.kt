/*
 * Pairs delivery details with an optional, kotlinx-serializable overlay URL.
 */
package de.draveria.android.dragonfly.domain.entities.product

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryInformation(val overlayURL: String?)
