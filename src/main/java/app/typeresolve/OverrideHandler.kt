/*
 * Base callback set for override resolution on Kotlin reflection descriptors: subclasses handle
 * each member and two kinds of conflict, while bindOverridden by default passes the overridden
 * collection to member.E0 and may be replaced.
 */
package app.typeresolve

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

abstract class OverrideHandler {

    abstract fun handleMember(member: CallableMemberDescriptor)

    abstract fun handleConflict(
        first: CallableMemberDescriptor,
        second: CallableMemberDescriptor
    )

    abstract fun handleSuperConflict(
        fromSuper: CallableMemberDescriptor,
        fromCurrent: CallableMemberDescriptor
    )

    open fun bindOverridden(
        member: CallableMemberDescriptor,
        overridden: Collection<CallableMemberDescriptor>
    ) {
        member.E0(overridden)
    }
}
