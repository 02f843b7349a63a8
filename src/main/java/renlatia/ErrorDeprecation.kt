/*
 * A deprecation whose level, returned by b(), is always ERROR.
 */
package renlatia

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

internal class ErrorDeprecation(private val target: ek.g_2) :
    Gk.b_2() {

    override fun b(): DeprecationLevelValue {
        return DeprecationLevelValue.ERROR
    }
}
