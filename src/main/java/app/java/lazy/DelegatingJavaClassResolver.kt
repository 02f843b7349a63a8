/*
 * Forwards each class lookup to a resolver assigned after construction; calling resolveClass
 * before assigning it throws an UninitializedPropertyAccessException.
 */
package app.java.lazy

import Hk.c_2
import ek.a_2
import uk.g_2

class DelegatingJavaClassResolver : JavaClassResolver {

    lateinit var resolver: c_2

    override fun resolveClass(javaClass: g_2): a_2? {
        return resolver.b(javaClass)
    }
}
