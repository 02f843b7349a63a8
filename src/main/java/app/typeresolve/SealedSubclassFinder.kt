/*
 * Gathers descriptors related to a sealed base by walking member scopes and returns them in
 * SubclassComparator order. Only a base whose s() is Modality.SEALED is searched; any other base
 * gets an empty list. All hits go into one shared set, so a descriptor reached through several
 * scopes appears only once.
 */
package app.typeresolve

import Dk.d_2
import Dk.l_2
import ek.O_2
import ek.a_2
import ek.z_2
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.c_2

/**
 * Collects the inheritors of a sealed class, sorted by name.
 */
object SealedSubclassFinder : l_2() {

    private class SubclassComparator : Comparator<a_2> {
        override fun compare(o1: a_2, o2: a_2): Int {
            return Hj.a_2.d(DescriptorUtilsKt.l(o1).b(), DescriptorUtilsKt.l(o2).b())
        }
    }

    override fun a(base: a_2, deep: Boolean): Collection<a_2> {
        if (base.s() != Modality.SEALED) {
            return emptyList()
        }
        val results = mutableSetOf<a_2>()
        // With deep, the scope comes from the first z_2 found in DescriptorUtilsKt.r(base);
        // without it, only base.b_6() is checked, and in either case a result that is not a z_2
        // skips this step.
        if (deep) {
            val impl = DescriptorUtilsKt.r(base).firstOrNull { it is z_2 }
            if (impl is z_2) {
                collectSubclasses(base, results, impl.o(), deep)
            }
        } else {
            val impl = base.b_6()
            if (impl is z_2) {
                collectSubclasses(base, results, impl.o(), deep)
            }
        }
        // The base's own S() scope is always searched, and always recursively, whatever deep says.
        collectSubclasses(base, results, base.S(), true)
        return results.sortedWith(SubclassComparator())
    }

    private fun collectSubclasses(
        base: a_2,
        results: MutableSet<a_2>,
        members: MemberScope,
        deep: Boolean
    ) {
        val classDescriptors = c_2.a_2.a(
            members,
            Jk.c_2.t,
            null,
            2,
            null
        )
            .filterIsInstance<a_2>()
            .map {
                // look the class up again by name; a type alias resolves to its class
                if (it.i0()) when (val classifier = members.e(
                    it.name,
                    NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS
                )) {
                    is a_2 -> classifier
                    is O_2 -> classifier.t()
                    else -> null
                } else it
            }
            .filterIsInstance<a_2>()
        // A descriptor is added only when d_2.z accepts it against base, yet with deep its S()
        // scope is searched even when it was not added.
        for (descriptor in classDescriptors) {
            if (d_2.z(descriptor, base)) results += descriptor
            if (deep) {
                collectSubclasses(
                    base, results, descriptor.S(),
                    deep
                )
            }
        }
    }

}
