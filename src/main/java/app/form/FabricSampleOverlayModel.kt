/*
 * Titled overlay item carrying ProductFabricSamplesData; its default creation timestamp makes
 * otherwise equal instances made in different milliseconds unequal.
 */
package app.form

import app.catalog.ProductFabricSamplesData
import app.startmessage2.TitledDataItem

data class FabricSampleOverlayModel(val title: String = "", val data: ProductFabricSamplesData, val uniqueIdentifierTimeStamp: Long = System.currentTimeMillis()) :
    TitledDataItem<ProductFabricSamplesData>(title, data, uniqueIdentifierTimeStamp)
