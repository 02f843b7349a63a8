/*
 * Holds a declaration descriptor, a receiver type and an optional substitutor. Unlike
 * ClassContext, its toString shows only the descriptor.
 */
package descriptor

import Ak.e_2
import Qk.w_2
import kotlin.reflect.jvm.internal.impl.descriptors.a_2

internal class ClassDeclarationContext(
    val declarationDescriptor: a_2,
    receiverType: w_2,
    override val substitutor: e_2?,
    classifierContext: ClassifierContext?
) : BaseContext(
    receiverType,
    classifierContext
), ContextWithSubstitutor {

    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
