/*
 * Payload-free overlay action; DiscoveryReducer answers it by clearing error, loading and close
 * flags.
 */
package overlay

object DismissAction : OverlayAction()
