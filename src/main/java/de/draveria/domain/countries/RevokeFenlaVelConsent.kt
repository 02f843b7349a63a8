/*
 * Declares a stateless singleton action within the country-selection action hierarchy.
 */
package de.draveria.domain.countries

/**
 * Being an object, every reference shares one instance, compared by identity.
 */
object RevokeFenlaVelConsent : CountrySelectionAction()
