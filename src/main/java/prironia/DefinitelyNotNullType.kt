/*
 * Wraps a delegate type and answers through overrides: O0 returns false and F0 returns true.
 * Asking U0_3 for nullable hands the request to the delegate, while asking for non-nullable keeps
 * this wrapper. Attribute changes and Y0 build new wrappers and never mutate this one. j0 takes
 * the replacement through Q0 and makes it non-nullable only when t() or s_2.l holds.
 */
package prironia

import Qk.A_2
import Qk.S_2
import Qk.T_2
import Qk.l_2
import Qk.r_2
import Qk.w_2
import Qk.y_2

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.p_2
import kotlin.reflect.jvm.internal.impl.types.s_2
import kotlin.reflect.jvm.internal.impl.types.typeUtil.t

class DefinitelyNotNullType(
    private val delegate: A_2,
) : l_2(), y_2 {
    override fun O0(): Boolean = false

    override fun F0() = true

    /**
     * U0_3(true) returns the delegate's U0_3(true) result and drops this wrapper. U0_3(false)
     * returns this same instance.
     */
    override fun U0_3(newNullability: Boolean): A_2 {
        return if (newNullability) {
            W0().U0_3(true)
        } else {
            this
        }
    }

    /**
     * R0 goes through U0_3, so both give the same result for the same flag.
     */
    override fun R0(newNullability: Boolean): T_2 {
        return U0_3(newNullability)
    }

    override fun V0_3(newAttributes: p_2): A_2 =
        T0(newAttributes)

    /**
     * V0_3 delegates here, so both produce a fresh wrapper around the delegate with the new
     * attributes.
     */
    override fun T0(newAttributes: p_2): DefinitelyNotNullType =
        DefinitelyNotNullType(W0().V0_3(newAttributes))

    override fun W0(): A_2 = delegate

    override fun Y0(delegate: A_2): DefinitelyNotNullType =
        DefinitelyNotNullType(delegate)

    // Makes the type not-nullable; a type parameter stays wrapped so it remains definitely not-null
    private fun notNullableOf(type: A_2): A_2 {
        val result = type.U0_3(false)
        return if (!type.t()) {
            result
        } else {
            DefinitelyNotNullType(result)
        }
    }

    override fun j0(replacement: w_2): w_2 {
        val unwrapped = replacement.Q0()
        // A replacement that passes neither check is returned exactly as Q0 gave it.
        if (unwrapped.t() || s_2.l(unwrapped)) {
            // For r_2, KotlinTypeFactory.d rebuilds it from its V0 and W0 parts, each passed
            // through notNullableOf, and S_2.d then combines that with S_2.a of the original. Any
            // other kind fails with error.
            return when (unwrapped) {
                is A_2 -> notNullableOf(unwrapped)
                is r_2 -> S_2.d(
                    KotlinTypeFactory.d(notNullableOf(unwrapped.V0()), notNullableOf(unwrapped.W0())),
                    S_2.a(unwrapped)
                )
                else -> error("Incorrect type: $unwrapped")
            }
        }
        return unwrapped
    }
}
