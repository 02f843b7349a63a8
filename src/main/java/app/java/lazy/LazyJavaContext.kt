/*
 * Bundles the shared pieces of a lazy Java loading context: the components, a type parameter
 * resolver, a JavaTypeResolver built from this context and that resolver, and a lazily computed
 * q_2. The module descriptor and external annotation resolver are fetched from components again on
 * every call.
 */
package app.java.lazy

import Pk.k_2
import ek.w_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver
import renlatia.q_2
import app.java.lazy.a_2

internal class LazyJavaContext(
    val components: a_2,
    val typeParameterResolver: kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2,
    val delegateForDefaultRenlaTia: Lazy<q_2>
) {

    val javaTypeResolver: JavaTypeResolver =
        JavaTypeResolver(this@LazyJavaContext, typeParameterResolver)

    /**
     * The first read forces the Lazy delegate; later reads reuse the value it computed.
     */
    val defaultRenlaTia: q_2 get() = defaultRenlaTia2

    private val defaultRenlaTia2 by delegateForDefaultRenlaTia

    fun getModuleDescriptor(): w_2 {
        return components.m()
    }

    fun getExternalAnnotationResolver(): k_2 {
        return components.u()
    }

}
