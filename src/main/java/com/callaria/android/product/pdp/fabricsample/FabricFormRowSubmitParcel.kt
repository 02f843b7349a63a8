/*
 * Carries a submit form row across an Android Parcel and turns it back into the catalog
 * FabricFormRowSubmit. fromComponent copies the three strings in, and writeToParcel writes type,
 * title and action in that order. CREATOR reads them back in the same order, so both sides must
 * change together, and toFabricFormRow rebuilds the catalog row.
 */
package com.callaria.android.product.pdp.fabricsample

import android.os.Parcel
import android.os.Parcelable
import app.catalog.FabricFormRow
import app.catalog.FabricFormRowSubmit

data class FabricFormRowSubmitParcel(
  private val type: String,
  private val title: String,
  private val action: String
) : FabricFormRowParcel {

  override fun toFabricFormRow(): FabricFormRow =
    FabricFormRowSubmit(type, title, action)

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(type)
      writeString(title)
      writeString(action)
    }
  }

  companion object {
    fun fromComponent(textComponent: FabricFormRowSubmit): FabricFormRowSubmitParcel =
      FabricFormRowSubmitParcel(textComponent.type, textComponent.title, textComponent.action)

    @JvmField
    val CREATOR = object : Parcelable.Creator<FabricFormRowSubmitParcel> {
      // Each readString()!! throws if the stored string comes back null.
      override fun createFromParcel(parcel: Parcel): FabricFormRowSubmitParcel
        = FabricFormRowSubmitParcel(parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!)

      override fun newArray(size: Int): Array<FabricFormRowSubmitParcel?>
        = arrayOfNulls(size)
    }
  }
}
