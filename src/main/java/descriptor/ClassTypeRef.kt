/*
 * References a class by its descriptor. Type is read from the descriptor on each access, and
 * equality and hashing depend only on the descriptor, so the original reference plays no part in
 * them.
 */
package descriptor

import Qk.A_2
import ek.a_2

open class ClassTypeRef(classDescriptor: a_2, original: ClassTypeRef?) : ClassifierContext, ClassDescriptorHolder {
    private val descriptor = classDescriptor
    private val original = original ?: this
    private val ownerDescriptor = classDescriptor

    override val type: A_2
        get() = descriptor.p()
    final override val classDescriptor: a_2
        get() = descriptor

    override fun equals(other: Any?): Boolean {
        return descriptor == (other as? ClassTypeRef)?.descriptor
    }

    override fun hashCode(): Int {
        return descriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }

}
