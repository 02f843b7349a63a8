/*
 * Carries one fabric sample, including its image, across an Android Parcel and maps it to and from
 * the catalog FabricSample. ImageParcel writes the image itself, between the name and the
 * availability flag. CREATOR reads it back from that same position.
 */
package com.callaria.android.product.pdp.fabricsample

import android.os.Parcel
import android.os.Parcelable
import app.catalog.FabricSample
import com.callaria.android.product.ImageParcel

data class FabricSampleParcel(
  private val name: String,
  private val image: ImageParcel,
  private val available: Boolean,
  private val sku: String
) : Parcelable {

  fun toSample(): FabricSample = FabricSample(name, image.map(), available, sku)

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(name)
      // The image is written inline, without the class header that writeParcelable would add. That
      // is why createFromParcel calls ImageParcel.CREATOR directly rather than readParcelable.
      image.writeToParcel(this, flags)
      writeInt(if (available) 1 else 0)
      writeString(sku)
    }
  }

  companion object {
    fun fromSample(sample: FabricSample): FabricSampleParcel =
      FabricSampleParcel(sample.name, ImageParcel.fromImage(sample.image), sample.available, sample.sku)

    @JvmField
    val CREATOR = object : Parcelable.Creator<FabricSampleParcel> {
      override fun createFromParcel(p: Parcel): FabricSampleParcel =
        FabricSampleParcel(p.readString()!!, ImageParcel.CREATOR.createFromParcel(p),
            p.readInt() != 0, p.readString()!!)

      override fun newArray(size: Int): Array<FabricSampleParcel?> = arrayOfNulls(size)
    }
  }
}
