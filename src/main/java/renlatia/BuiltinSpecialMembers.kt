/*
 * Pairs fixed qualified member names with replacement names, then derives lookup tables from that
 * map. The reverse table turns a replacement name into the distinct short names of the keys paired
 * with it.
 */
package renlatia

import kotlin.reflect.jvm.internal.impl.builtins.d_2
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

public object BuiltinSpecialMembers {
    public val specialNameMap: Map<FqName, Name> = mapOf(
        d_2.a_2.s.safeChildOf("name") to d_2.k,
        d_2.a_2.s.safeChildOf("ordinal") to Name.identifier("ordinal"),
        d_2.a_2.V.childOf("size") to Name.identifier("size"),
        d_2.a_2.Z.childOf("size") to Name.identifier("size"),
        d_2.a_2.g.safeChildOf("length") to Name.identifier("length"),
        d_2.a_2.Z.childOf("keys") to Name.identifier("keySet"),
        d_2.a_2.Z.childOf("values") to Name.identifier("values"),
        d_2.a_2.Z.childOf("entries") to Name.identifier("entrySet")
    )

    private val specialNameChildren: Map<Name, List<Name>> =
        specialNameMap.entries.groupBy({ it.value }, { it.key.shortName() }).mapValues { it.value.distinct() }

    val sealedClassIds: Set<FqName>

    val builtinClassIds: Set<FqName> = specialNameMap.keys

    val simpleClassNames: Set<Name> =
        builtinClassIds.mapTo(mutableSetOf()) { it.shortName() }

    init {
        // Built in init because it reads specialNameMap. The !! throws if the lookup on a key's
        // parent returns null.
        sealedClassIds = specialNameMap.entries.mapTo(mutableSetOf()) {
            dk.a_2.n(it.key.parent().toUnsafe())!!
                .b()
                .child(it.value)
        }
    }

    /**
     * An unknown name gives an empty list, and "entrySet" gives ["entries"].
     */
    public fun getBuiltinFunctionNamesByJvmName(name1: Name): List<Name> =
        specialNameChildren[name1] ?: emptyList()
}
