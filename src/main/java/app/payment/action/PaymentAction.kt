/*
 * Sealed set of payment follow-up steps: a 3DS2 action, a redirect action, or JSON payment
 * details, each held unchanged.
 */
package app.payment.action

import com.adyen.checkout.components.model.payments.response.RedirectAction
import com.adyen.checkout.components.model.payments.response.Threeds2Action
import org.json.JSONObject

sealed class PaymentAction {
    class Threeds2Step(val action: Threeds2Action) : PaymentAction()
    class RedirectStep(val action: RedirectAction) : PaymentAction()
    class PaymentDetailsAction(val details: JSONObject) : PaymentAction()
}
