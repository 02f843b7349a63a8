/*
 * Wraps the ActionData payload of a PayPal payment-details response.
 */
package de.draveria.android.web.entities

import payment.ActionData

data class PaymentDetailsPaypalResponse(val payload: ActionData)
