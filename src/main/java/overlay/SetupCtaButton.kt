/*
 * Sets the reducer's ctaAlwaysEnabled, which persists until another SetupCtaButton arrives.
 */
package overlay

data class SetupCtaButton(val isAlwaysEnabled: Boolean) : OverlayAction()
