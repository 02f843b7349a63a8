/*
 * Routes both kinds of override conflict, between two members and between a supertype member and
 * the current one, to a single reportConflict hook that subclasses implement; handleMember stays
 * abstract.
 */
package app.typeresolve

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

abstract class ConflictOverrideHandler : OverrideHandler() {

    override fun handleConflict(
        first: CallableMemberDescriptor,
        second: CallableMemberDescriptor
    ) {
        reportConflict(first, second)
    }

    override fun handleSuperConflict(
        fromSuper: CallableMemberDescriptor,
        fromCurrent: CallableMemberDescriptor
    ) {
        reportConflict(fromSuper, fromCurrent)
    }

    protected abstract fun reportConflict(
        fromSuper: CallableMemberDescriptor,
        fromCurrent: CallableMemberDescriptor
    )
}
