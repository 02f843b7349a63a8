/*
 * Class-scoped context that pairs a class descriptor with a receiver type and an optional
 * substitutor; toString prefixes the type.
 */
package descriptor

import Ak.e_2
import Qk.w_2
import ek.a_2

internal class ClassContext(
    private val classDescriptor: a_2,
    receiverType: w_2,
    override val substitutor: e_2?,
    classifierContext: ClassifierContext?
) : BaseContext(receiverType, classifierContext), ContextWithSubstitutor {

    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
