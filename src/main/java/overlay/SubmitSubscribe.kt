/*
 * Puts the CTA into loading; DiscoveryReducer reads only its type.
 */
package overlay

data class SubmitSubscribe(val shouldSubscribe: Boolean) : OverlayAction()
