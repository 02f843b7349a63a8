/*
 * Wraps a list of OnTap values, serializable by Java and kotlinx.serialization.
 */
package de.draveria.android.dragonfly.domain.entities.common

import java.io.Serializable

@kotlinx.serialization.Serializable
data class Events(
    val onTap: List<OnTap>,
) : Serializable
