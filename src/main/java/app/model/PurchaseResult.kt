/*
 * Wraps one PurchaseDto as a result object exposing that purchase.
 */
package app.model

import de.draveria.android.data.entity.dto.PurchaseDto

class PurchaseResult(val purchase: PurchaseDto)
