/*
 * Wraps the ActionData returned by an Adyen payment-details call.
 */
package de.draveria.android.web.entities

import payment.ActionData

data class PaymentDetailsAdyen67SdkActionResponse(
    val actionData: ActionData,
)
