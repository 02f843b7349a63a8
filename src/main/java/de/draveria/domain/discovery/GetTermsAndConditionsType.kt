/*
 * Reducing this action only resets the error, loading and close flags.
 */
package de.draveria.domain.discovery

object GetTermsAndConditionsType : DiscoveryOverlayAction()
