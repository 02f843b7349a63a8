/*
 * Carries a text form row across an Android Parcel and back to the catalog FabricFormRowText. The
 * row holds a type, a required flag, a name and a placeholder. writeToParcel and CREATOR must keep
 * the same order (type, required, name, placeHolder), because the Parcel holds only raw values in
 * sequence and no field names.
 */
package com.callaria.android.product.pdp.fabricsample

import android.os.Parcel
import android.os.Parcelable
import app.catalog.FabricFormRow
import app.catalog.FabricFormRowText

data class FabricFormRowTextParcel(
  private val type: String,
  private val required: Boolean,
  private val name: String,
  private val placeHolder: String
) : FabricFormRowParcel {

  override fun toFabricFormRow(): FabricFormRow =
    FabricFormRowText(type, required, name, placeHolder)

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(type)
      // The flag is stored as an int, 1 for true and 0 for false.
      writeInt(if (required) 1 else 0)
      writeString(name)
      writeString(placeHolder)
    }
  }

  companion object {
    fun fromComponent(textComponent: FabricFormRowText): FabricFormRowTextParcel =
      FabricFormRowTextParcel(textComponent.type, textComponent.required, textComponent.name,
          textComponent.placeHolder)

    @JvmField
    val CREATOR = object : Parcelable.Creator<FabricFormRowTextParcel> {
      // Any nonzero int reads back as true, so a written 1 gives required = true; each string read
      // throws on null.
      override fun createFromParcel(parcel: Parcel): FabricFormRowTextParcel =
        FabricFormRowTextParcel(parcel.readString()!!, parcel.readInt() != 0,
            parcel.readString()!!, parcel.readString()!!)

      override fun newArray(size: Int): Array<FabricFormRowTextParcel?> = arrayOfNulls(size)
    }
  }
}
