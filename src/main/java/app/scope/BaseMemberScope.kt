/*
 * Gives a member scope whose lookups all return null or empty collections, so subclasses can
 * override only the lookups they need.
 */
package app.scope

import app.descriptors.ClassifierDescriptor
import app.descriptors.DeclarationDescriptor
import app.descriptors.PropertyDescriptor
import app.lookup.LookupLocation
import app.naming.Name
import kotlin.reflect.jvm.internal.impl.descriptors.h_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

abstract class BaseMemberScope : MemberScope {
    override fun g(): Set<Name>? = null

    override fun e(name: Name, location: LookupLocation): ClassifierDescriptor? = null

    /**
     * Because f returns an empty list for every filter, a() and d() yield empty sets unless a
     * subclass overrides f; both keep only h_2 entries and drop repeated names in encounter order.
     */
    override fun f(
        kindFilter: BuildFlags,
        nameFilter: (Name) -> Boolean,
    ): Collection<DeclarationDescriptor> = emptyList()

    override fun b(name: Name, location: LookupLocation): Collection<PropertyDescriptor> = emptyList()

    /**
     * Overriding c alone does not change a() or d(), which read only from f.
     */
    override fun c(name: Name, location: LookupLocation): Collection<h_2> = emptyList()

    // Names of the h_2 descriptors contributed for the FUNCTIONS filter
    override fun a(): Set<Name> =
        f(BuildFlags.FUNCTIONS, kotlin.reflect.jvm.internal.impl.utils.a())
            .filterIsInstance<h_2>()
            .mapTo(LinkedHashSet()) { it.name }

    // Names of the h_2 descriptors contributed for the VARIABLES filter
    override fun d(): Set<Name> =
        f(BuildFlags.VARIABLES, kotlin.reflect.jvm.internal.impl.utils.a())
            .filterIsInstance<h_2>()
            .mapTo(LinkedHashSet()) { it.name }
}
