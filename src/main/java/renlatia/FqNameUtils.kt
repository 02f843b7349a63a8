/*
 * Extension helpers that append one identifier segment to a qualified name. The FqNameUnsafe
 * variant converts its result back to a safe FqName with toSafe.
 */
package renlatia

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name

private fun childFqName(fqName: FqName, name: String) = fqName.child(Name.identifier(name))

private fun safeChildFqName(fqName: FqNameUnsafe, name: String) =
    fqName.child(Name.identifier(name)).toSafe()

internal fun FqName.childOf(name: String) = childFqName(this, name)

internal fun FqNameUnsafe.safeChildOf(name: String) = safeChildFqName(this, name)
