/*
 * Declares a serializable sealed interface that groups search menu component types.
 */
package de.draveria.android.dragonfly.domain.entities.components

import kotlinx.serialization.Serializable

@Serializable
sealed interface SearchMenuComponent
