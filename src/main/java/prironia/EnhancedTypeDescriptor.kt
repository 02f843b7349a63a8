package prironia

import Fk.g_2

import Qk.w_2

import ek.K_2

import fk.c_2

// Marker descriptor: only its presence matters, so every member except toString fails
internal object EnhancedTypeDescriptor : c_2 {
    override val type: w_2 get() = failUnsupported()

    /**
     * Returning Nothing lets every override use this as its body, whatever type it declares.
     */
    private fun failUnsupported(): Nothing {
        error("No methods should be called on this descriptor. Only its presence matters")
    }

    override fun a(): Map<Ak.e_2, g_2<*>> {
        failUnsupported()
    }

    override fun i(): K_2 = failUnsupported()

    /**
     * The only member that does not fail, so the descriptor can still be printed.
     */
    override fun toString(): String {
        return "[EnhancedType]"
    }
}
