/*
 * Implements the AnnotationDescriptor hooks of AbstractAnnotationTypeQualifierResolver. They
 * return an annotation's qualified name, its annotation class, the annotations on that class, and
 * the enum entry names found in its arguments.
 */
package renlatia

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.AbstractAnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeEnhancementState
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.annotationClass

public class TypeQualifierResolver(javaPriroNiaState: JavaTypeEnhancementState) :
    AbstractAnnotationTypeQualifierResolver<AnnotationDescriptor>(javaPriroNiaState) {
    /**
     * Flattens a constant into enum entry names. Arrays recurse in order, and any other constant
     * contributes nothing, so [A, [B], "x"] with A and B as enum entries gives ["A", "B"].
     */
    private fun collectStrings(constantValue: ConstantValue<*>): List<String> {
        when (constantValue) {
            is ArrayValue -> {
                var result: MutableList<String> = ArrayList()
                for (value in constantValue.value) {
                    result.addAll(collectStrings(value))
                }
                return result
            }

            is EnumValue -> {
                return listOf(constantValue.enumEntryName.asString())
            }

            else -> {
                return emptyList()
            }
        }
    }

    /**
     * With valueOnly set, only the argument named DEFAULT_MEMBER_NAME contributes. Given that
     * argument holding [E1] and another holding E2, true yields [E1] and false yields both, in
     * argument order.
     */
    override fun AnnotationDescriptor.b(valueOnly: Boolean): Iterable<String> {
        var result: MutableList<String> = ArrayList()
        for ((key, value) in this.allValueArguments) {
            result.addAll(
                if (valueOnly && key != AnnotationNames.DEFAULT_MEMBER_NAME)
                    emptyList() else collectStrings(
                    value
                )
            )
        }
        return result
    }

    override fun AnnotationDescriptor.i(): FqName? {
        return this.fqName
    }

    /**
     * The !! throws when the descriptor has no resolvable annotation class.
     */
    override fun AnnotationDescriptor.j(): Any {
        return this.annotationClass!!
    }

    /**
     * An unresolvable annotation class yields an empty list rather than failing.
     */
    override fun AnnotationDescriptor.k(): Iterable<AnnotationDescriptor> {
        return this.annotationClass?.annotations ?: emptyList()
    }
}
