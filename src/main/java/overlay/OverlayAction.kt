/*
 * Sealed root of every action DiscoveryReducer accepts, keeping its subclasses in this package.
 */
package overlay

sealed class OverlayAction
