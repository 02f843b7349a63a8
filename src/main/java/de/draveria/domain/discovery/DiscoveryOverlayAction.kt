/*
 * Sealed root of every action DiscoveryOverlayReducer turns into a view state.
 */
package de.draveria.domain.discovery

sealed class DiscoveryOverlayAction
