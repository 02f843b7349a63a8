/*
 * Single-method contract that turns a g_2 into an a_2, where null is an allowed result.
 */
package app.java.lazy

import ek.a_2
import uk.g_2

interface JavaClassResolver {
    fun resolveClass(javaClass: g_2): a_2?
}
