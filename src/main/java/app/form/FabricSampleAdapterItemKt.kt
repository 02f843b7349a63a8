/*
 * Extension that builds a FabricSampleAdapterItem from the receiver sample and a checked flag.
 */
package app.form

import app.catalog.FabricSample

fun FabricSample.toAdapterItem(setChecked: Boolean) = FabricSampleAdapterItem(this, setChecked)
