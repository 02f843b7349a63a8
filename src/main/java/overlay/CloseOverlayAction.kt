/*
 * Payload-free overlay action; DiscoveryReducer sets closeOverlay true only while reducing it.
 */
package overlay

object CloseOverlayAction : OverlayAction()
