/*
 * RecyclerView list adapter for fabric sample rows, diffing submitted lists through the callback
 * below. Every view holder it creates gets the one subject passed in, so checkbox changes from any
 * row are published to a single stream that the adapter's owner can observe.
 */
package app.fabric.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.form.FabricSampleAdapterItem
import io.reactivex.rxjava3.subjects.PublishSubject

class FabricSampleAdapter(private val fabricSampleCheckedSubject: PublishSubject<FabricSampleAdapterItem>) :
  ListAdapter<FabricSampleAdapterItem, FabricSampleViewHolder>(
    DIFF_CALLBACK
  ) {
  override fun onBindViewHolder(holder: FabricSampleViewHolder, position: Int) = holder.bind(getItem(position))
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    FabricSampleViewHolder.create(parent, fabricSampleCheckedSubject)

  companion object {
    // Single stateless callback shared by all instances; the adapter consults it to decide moves
    // and rebinds whenever a new list is submitted.
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FabricSampleAdapterItem>() {
      override fun areItemsTheSame(oldItem: FabricSampleAdapterItem, newItem: FabricSampleAdapterItem): Boolean =
        oldItem == newItem

      override fun areContentsTheSame(oldItem: FabricSampleAdapterItem, newItem: FabricSampleAdapterItem): Boolean =
        oldItem.model.sku == newItem.model.sku
    }
  }
}
