/*
 * Holds a_2 values keyed by Int index in a read-only map.
 */
package prironia

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.a_2

class TypeParameterQualifiers(val qualifiersByIndex: Map<Int, a_2>)
