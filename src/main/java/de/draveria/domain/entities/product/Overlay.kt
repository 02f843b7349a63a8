/*
 * Groups five texts: a title plus subject and description pairs for shipping and logistic costs.
 */
package de.draveria.domain.entities.product

data class Overlay(val title: String, val shippingSubject: String, val shippingDescription: String, val logisticCostsSubject: String, val logisticCostsDescription: String)
