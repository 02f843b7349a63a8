/*
 * Treats every TypeComponentPosition except INFLEXIBLE as flexible.
 */
package prironia

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeComponentPosition

val TypeComponentPosition.isFlexible
    get() = this != TypeComponentPosition.INFLEXIBLE
