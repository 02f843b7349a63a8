/*
 * Binds one fabric sample row: a title with availability label, an image, and a checkbox whose
 * state changes are pushed to a shared subject as sample-plus-checked items. Tapping the row
 * container toggles the checkbox. Unavailable samples disable both the container and the checkbox.
 */
package app.fabric.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding2.CheckBoxItemBinding
import app.catalog.FabricSample
import app.form.FabricSampleAdapterItem
import com.callaria.android.base.getAvailabilityLabel
import com.callaria.android.base.loadImage
import de.draveria.shared.layoutInflater
import io.reactivex.rxjava3.subjects.PublishSubject

class FabricSampleViewHolder(
  private val binding: CheckBoxItemBinding,
  private val fabricSampleCheckedSubject: PublishSubject<FabricSampleAdapterItem>
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Null while bind is setting the checkbox, which keeps the change listener silent; set to the
   * bound sample once binding ends.
   */
  private var currentSample: FabricSample? = null

  init {
    binding.container.setOnClickListener {
      val checkbox = binding.checkBox
      checkbox.isChecked = !checkbox.isChecked
    }

    binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
      currentSample?.let {
        fabricSampleCheckedSubject.onNext(FabricSampleAdapterItem(it, isChecked))
      }
    }
  }

  fun bind(data: FabricSampleAdapterItem) {
    val isAvailable = data.model.available
    binding.titleView.text =
      data.model.getAvailabilityLabel(itemView.resources.getString(R.string.fabric_sample_availability_label))
    binding.iconView.loadImage(
      data.model.image.path,
      withCrossfade = false
    )
    // Cleared first so that setting isChecked below does not make the change listener emit an
    // item.
    currentSample = null
    binding.checkBox.isChecked = data.isChecked
    // A row bound as checked is still announced once, here, while a row bound as unchecked emits
    // nothing.
    if (binding.checkBox.isChecked) {
      fabricSampleCheckedSubject.onNext(FabricSampleAdapterItem(data.model, true))
    }
    binding.container.isEnabled = isAvailable
    binding.checkBox.isEnabled = isAvailable
    // From here on, user taps on the checkbox or container emit items for this sample.
    currentSample = data.model
  }

  companion object {
    fun create(
      parentView: ViewGroup,
      fabricSampleCheckedSubject: PublishSubject<FabricSampleAdapterItem>
    ) =
      with(parentView) {
        val binding = CheckBoxItemBinding.inflate(layoutInflater, parentView, false)
        FabricSampleViewHolder(binding, fabricSampleCheckedSubject)
      }
  }
}
