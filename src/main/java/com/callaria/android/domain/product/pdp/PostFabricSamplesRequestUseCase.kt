/*
 * Sends a fabric sample request through the product repository and returns its Message. The chosen
 * samples and the form input pairs are flattened into one string map, which is passed to
 * filterProducts.
 */
package com.callaria.android.domain.product.pdp

import app.catalog.FabricSample
import app.catalog.Message
import app.core.mvi.TransformerFactory
import app.form.FabricFormInputPair
import app.product2.ProductRepository
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class PostFabricSamplesRequestUseCase(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductRepository
) : SingleUseCase<Pair<List<FabricFormInputPair>, List<FabricSample>>, Message>(schedulersProvider) {

    override fun createUseCaseSingle(param: Pair<List<FabricFormInputPair>, List<FabricSample>>): Single<Message> {
        val (inputPairs, samples) = param

        // Later puts overwrite earlier ones. An input pair whose type name is "samples" replaces
        // the SKU list, and duplicate input types keep only the last value.
        return productRepository.filterProducts(
            hashMapOf<String, String>().apply {
                // The SKUs are joined with commas, so samples A and B become "A,B". An empty
                // sample list gives an empty string.
                put("samples", samples.joinToString(",") { sample -> sample.sku })
                inputPairs.forEach { inputPair ->
                    put(
                        inputPair.inputType.name,
                        inputPair.inputValue
                    )
                }
            }
        )
    }

    companion object
}
