package ar.braronix

import P7.c_2
import P7.u_2

/**
 * Both node callbacks are intentionally empty for listeners that ignore events.
 */
object NoOpNodeListener : u_2 {
    override fun a(node: c_2) {}
    override fun b(node: c_2) {}
}
