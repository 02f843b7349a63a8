/*
 * Action for which the reducer sets closeOverlay, true only in that resulting state.
 */
package de.draveria.domain.discovery

object CloseOverlay : DiscoveryOverlayAction()
