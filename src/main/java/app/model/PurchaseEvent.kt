/*
 * Wraps one PurchaseDto as an event object exposing that purchase.
 */
package app.model

import de.draveria.android.data.entity.dto.PurchaseDto

class PurchaseEvent(val purchase: PurchaseDto)
