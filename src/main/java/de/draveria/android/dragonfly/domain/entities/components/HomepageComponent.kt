/*
 * Sealed, serializable root type shared by homepage components such as HeroBanner.
 */
package de.draveria.android.dragonfly.domain.entities.components

import kotlinx.serialization.Serializable

@Serializable
sealed interface HomepageComponent
