/*
 * Hosts a titled horizontal list of content-infusion tiles and feeds each bound slider's items
 * into a nested adapter that forwards tile deeplinks to the shared subject.
 */
package com.callaria.android.product.plp

import androidx.recyclerview.widget.RecyclerView
import app.catalog.PlpSlider
import app.binding2.RecyclerViewBinding
import io.reactivex.rxjava3.subjects.PublishSubject
import productlist.ContentInfusionAdapter

class ContentInfusionSliderViewHolder(
    private val binding: RecyclerViewBinding,
    private val publishSubjectDeeplink: PublishSubject<String>
) : RecyclerView.ViewHolder(binding.root) {

    private val contentAdapter = lazy {
        ContentInfusionAdapter(binding.root.context, publishSubjectDeeplink)
    }

    private val adapter by contentAdapter

    init {
        // Reading adapter here creates it, so each holder owns one nested adapter that is reused
        // across binds.
        binding.list.adapter = adapter
    }

    fun bind(slider: PlpSlider) {
        binding.message.text = slider.title
        adapter.submitList(slider.plpSliderItems)
    }
}
