package app.coroutines.internal

import app.coroutines.classSimpleName
import app.coroutines.hexAddress

/**
 * Descriptor of an atomic operation.
 */
internal abstract class OpDescriptor {
    /**
     * Performs the operation on [affected].
     */
    abstract fun perform(affected: Any?): Any?

    override fun toString(): String = "$classSimpleName@$hexAddress"
}
