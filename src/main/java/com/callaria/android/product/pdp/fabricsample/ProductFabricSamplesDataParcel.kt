/*
 * Carries the whole fabric samples payload, a list of samples plus the order form, across an
 * Android Parcel and turns it back into ProductFabricSamplesData. The list is written as a count
 * followed by each sample, then the form, and CREATOR reads them in the same order.
 */
package com.callaria.android.product.pdp.fabricsample

import android.os.Parcel
import android.os.Parcelable
import app.catalog.ProductFabricSamplesData

data class ProductFabricSamplesDataParcel(
  private val fabricSamples: List<FabricSampleParcel>,
  private val fabricForm: FabricFormParcel
) : Parcelable {

  fun toSamplesData(): ProductFabricSamplesData = ProductFabricSamplesData(
      fabricSamples.map { it.toSample() },
      fabricForm.toFabricForm()
  )

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      // The count tells the reader how many samples follow. For two samples the stream holds 2,
      // sample one, sample two, then the form; an empty list writes just 0.
      writeInt(fabricSamples.size)
      fabricSamples.forEach { it.writeToParcel(parcel, flags) }
      fabricForm.writeToParcel(parcel, flags)
    }
  }

  companion object {

    fun fromSamplesData(samplesData: ProductFabricSamplesData): ProductFabricSamplesDataParcel =
      ProductFabricSamplesDataParcel(samplesData.fabricSamples.map { FabricSampleParcel.fromSample(it) },
          FabricFormParcel.fromFabricForm(samplesData.fabricForm))

    @JvmField
    val CREATOR = object : Parcelable.Creator<ProductFabricSamplesDataParcel> {
      // List(size) calls the sample reader readInt() times in index order, so every sample is read
      // before the form.
      override fun createFromParcel(p: Parcel): ProductFabricSamplesDataParcel = ProductFabricSamplesDataParcel(
          List(p.readInt()) { FabricSampleParcel.CREATOR.createFromParcel(p) },
          FabricFormParcel.CREATOR.createFromParcel(p)
      )

      override fun newArray(size: Int): Array<ProductFabricSamplesDataParcel?> = arrayOfNulls<ProductFabricSamplesDataParcel?>(size)
    }
  }
}
