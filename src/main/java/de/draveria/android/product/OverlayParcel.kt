/*
 * Parcelable mirror of Overlay holding its title plus shipping and logistic-cost subject and
 * description strings; fromOverlay and toOverlay copy them in the same order, and fromOverlay
 * turns null into null.
 */
package de.draveria.android.product

import android.os.Parcelable
import de.draveria.domain.entities.product.Overlay
import kotlinx.parcelize.Parcelize

@Parcelize
data class OverlayParcel (
    private val title: String,
    private val shippingSubject: String,
    private val shippingDescription: String,
    private val logisticCostsSubject: String,
    private val logisticCostsDescription: String
) : Parcelable  {
    /**
     * The arguments are positional, so reordering Overlay's constructor parameters would silently
     * swap these same-typed strings.
     */
    fun toOverlay() = Overlay(
        title,
        shippingSubject,
        shippingDescription,
        logisticCostsSubject,
        logisticCostsDescription
    )

    companion object {
        fun fromOverlay(overlay: Overlay?): OverlayParcel? = overlay?.let {
            OverlayParcel(
                it.title,
                it.shippingSubject,
                it.shippingDescription,
                it.logisticCostsSubject,
                it.logisticCostsDescription
            )
        }
    }
}
