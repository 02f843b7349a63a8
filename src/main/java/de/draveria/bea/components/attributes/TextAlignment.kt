package de.draveria.bea.components.attributes

import Y0.g_2
import i0.c_2

/**
 * Each constant pairs a vertical position (center or bottom) with a horizontal side. The three
 * properties below must stay in step when one is added.
 */
enum class TextAlignment {
    CENTER_START,
    BOTTOM_START,
    CENTER,
    BOTTOM_CENTER,
    CENTER_END,
    BOTTOM_END,
    ;

    val alignment: c_2
        get() = when (this) {
            CENTER_START -> c_2.a.h()
            BOTTOM_START -> c_2.a.d()
            CENTER -> c_2.a.e()
            BOTTOM_CENTER -> c_2.a.b()
            CENTER_END -> c_2.a.f()
            BOTTOM_END -> c_2.a.c()
        }

    /**
     * CENTER_ and BOTTOM_ variants of a side share this value and textAlign. Only alignment tells
     * them apart.
     */
    val horizontalAlignment: c_2.b_2
        get() = when (this) {
            CENTER_START -> c_2.a.k()
            BOTTOM_START -> c_2.a.k()
            CENTER -> c_2.a.g()
            BOTTOM_CENTER -> c_2.a.g()
            CENTER_END -> c_2.a.j()
            BOTTOM_END -> c_2.a.j()
        }

    val textAlign: Int
        get() = when (this) {
            CENTER_START -> g_2.b.f()
            BOTTOM_START -> g_2.b.f()
            CENTER -> g_2.b.a()
            BOTTOM_CENTER -> g_2.b.a()
            CENTER_END -> g_2.b.b()
            BOTTOM_END -> g_2.b.b()
        }

    companion object
}
