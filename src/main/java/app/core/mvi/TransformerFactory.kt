package app.core.mvi

import io.reactivex.rxjava3.core.CompletableTransformer as d_2
import io.reactivex.rxjava3.core.ObservableTransformer as o_2
import io.reactivex.rxjava3.core.FlowableTransformer as q_2
import io.reactivex.rxjava3.core.SingleTransformer as w_2

/**
 * Supplies stream transformers; the single and observable ones keep the element type unchanged.
 */
interface TransformerFactory {
    fun <T : Any> singleTransformer(): w_2<T, T>

    fun completableTransformer(): d_2

    fun <T : Any> observableTransformer(): o_2<T, T>

    fun flowableTransformer(): q_2<*, *>
}
