package de.draveria.shared.web.entities

import f9.l_2

/**
 * The payload stays an l_2 and is not mapped into typed fields.
 */
data class PaymentDetailsPaypalResponse(val payload: l_2)
