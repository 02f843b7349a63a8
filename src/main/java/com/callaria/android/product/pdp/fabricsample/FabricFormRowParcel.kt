/*
 * Parcelable form of a single row component that can convert back to a FabricFormRow.
 */
package com.callaria.android.product.pdp.fabricsample

import android.os.Parcelable
import app.catalog.FabricFormRow

interface FabricFormRowParcel : Parcelable {

    fun toFabricFormRow(): FabricFormRow
}
