/*
 * Pairs a NullabilityQualifier with an isForWarningOnly flag that defaults to false.
 */
package prironia

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier,
    val isForWarningOnly: Boolean = false,
)
