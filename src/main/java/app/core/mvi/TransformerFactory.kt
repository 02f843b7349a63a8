package app.core.mvi

import kj.d_2
import kj.o_2
import kj.q_2
import kj.w_2

/**
 * Supplies stream transformers; the single and observable ones keep the element type unchanged.
 */
interface TransformerFactory {
    fun <T : Any> singleTransformer(): w_2<T, T>

    fun completableTransformer(): d_2

    fun <T : Any> observableTransformer(): o_2<T, T>

    fun flowableTransformer(): q_2<*, *>
}
