/*
 * Exposes a flat set of static string helpers, each a single call into one of several helper
 * classes. The classes are StringsKt__StringsJVMKt, StringsKt__StringsKt, StringsKt___StringsKt,
 * StringsKt__AppendableKt, StringsKt__IndentKt and two number-conversion classes. No state is
 * kept, no call order is required, and no argument is checked or changed before it is passed on.
 */
package kotlin.text

import java.io.IOException
import java.util.Comparator

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.StringCompanionObject

// Facade that forwards each call to the matching string helper part.
class StringsKt : StringsKt___StringsKt() {

    companion object {
        /**
         * A, B, C, D, l, o, p, q, r, s, u, v, x, y and z all route to StringsKt__StringsJVMKt,
         * keeping the same arguments in the same order.
         */
        @JvmStatic
        fun A(text: String?, other: String?, index: Int, flag: Boolean): Boolean {
            return StringsKt__StringsJVMKt.A(text, other, index, flag)
        }

        /**
         * A0 is the only member routed to StringsKt___StringsKt, the same class StringsKt extends.
         */
        @JvmStatic
        fun A0(text: String?, n: Int): String? {
            return StringsKt___StringsKt.A0(text, n)
        }

        @JvmStatic
        fun B(text: String?, other: String?, flag: Boolean): Boolean {
            return StringsKt__StringsJVMKt.B(text, other, flag)
        }

        /**
         * C takes the same first four parameters as A and adds mask and marker, which it passes
         * through unchanged.
         */
        @JvmStatic
        fun C(text: String?, other: String?, index: Int, flag: Boolean, mask: Int, marker: Any?): Boolean {
            return StringsKt__StringsJVMKt.C(text, other, index, flag, mask, marker)
        }

        /**
         * D relates to B in the same way that C relates to A.
         */
        @JvmStatic
        fun D(text: String?, other: String?, flag: Boolean, mask: Int, marker: Any?): Boolean {
            return StringsKt__StringsJVMKt.D(text, other, flag, mask, marker)
        }

        /**
         * G, H, I, S, T, X, Y, h0, i0, m0, n0, w0, y0 and z0 route to StringsKt__StringsKt.
         */
        @JvmStatic
        fun G(sequence: CharSequence?, other: CharSequence?, flag: Boolean): Boolean {
            return StringsKt__StringsKt.G(sequence, other, flag)
        }

        @JvmStatic
        fun H(sequence: CharSequence?, c: Char, flag: Boolean, mask: Int, marker: Any?): Boolean {
            return StringsKt__StringsKt.H(sequence, c, flag, mask, marker)
        }

        @JvmStatic
        fun I(sequence: CharSequence?, other: CharSequence?, flag: Boolean, mask: Int, marker: Any?): Boolean {
            return StringsKt__StringsKt.I(sequence, other, flag, mask, marker)
        }

        /**
         * S and X have the same signature and return the helper's Int unchanged; T and Y pair up
         * the same way, with a String instead of a Char.
         */
        @JvmStatic
        fun S(sequence: CharSequence?, c: Char, index: Int, flag: Boolean, mask: Int, marker: Any?): Int {
            return StringsKt__StringsKt.S(sequence, c, index, flag, mask, marker)
        }

        @JvmStatic
        fun T(sequence: CharSequence?, text: String?, index: Int, flag: Boolean, mask: Int, marker: Any?): Int {
            return StringsKt__StringsKt.T(sequence, text, index, flag, mask, marker)
        }

        @JvmStatic
        fun X(sequence: CharSequence?, c: Char, index: Int, flag: Boolean, mask: Int, marker: Any?): Int {
            return StringsKt__StringsKt.X(sequence, c, index, flag, mask, marker)
        }

        @JvmStatic
        fun Y(sequence: CharSequence?, text: String?, index: Int, flag: Boolean, mask: Int, marker: Any?): Int {
            return StringsKt__StringsKt.Y(sequence, text, index, flag, mask, marker)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun <T> a(appendable: Appendable?, value: T, function: Function1<T, CharSequence?>?) {
            StringsKt__AppendableKt.a(appendable, value, function)
        }

        /**
         * The only member routed to StringsKt__IndentKt.
         */
        @JvmStatic
        fun e(text: String?, other: String?, mask: Int, marker: Any?): String? {
            return StringsKt__IndentKt.e(text, other, mask, marker)
        }

        /**
         * f and g route to StringsKt__StringNumberConversionsJVMKt and return its nullable Double
         * or Float as given, null included.
         */
        @JvmStatic
        fun f(text: String?): Double? {
            return StringsKt__StringNumberConversionsJVMKt.f(text)
        }

        @JvmStatic
        fun g(text: String?): Float? {
            return StringsKt__StringNumberConversionsJVMKt.g(text)
        }

        /**
         * h and j route to StringsKt__StringNumberConversionsKt and return its nullable Int or
         * Long as given.
         */
        @JvmStatic
        fun h(text: String?): Int? {
            return StringsKt__StringNumberConversionsKt.h(text)
        }

        @JvmStatic
        fun h0(text: String?, sequence: CharSequence?): String? {
            return StringsKt__StringsKt.h0(text, sequence)
        }

        @JvmStatic
        fun i0(text: String?, sequence: CharSequence?): String? {
            return StringsKt__StringsKt.i0(text, sequence)
        }

        @JvmStatic
        fun j(text: String?): Long? {
            return StringsKt__StringNumberConversionsKt.j(text)
        }

        @JvmStatic
        fun l(text: String?): String? {
            return StringsKt__StringsJVMKt.l(text)
        }

        /**
         * m0 and n0 share the flag, n, mask and marker parameters but take a CharArray and an
         * Array of String respectively, each returning the helper's List as given.
         */
        @JvmStatic
        fun m0(sequence: CharSequence?, chars: CharArray?, flag: Boolean, n: Int, mask: Int, marker: Any?): List<*>? {
            return StringsKt__StringsKt.m0(sequence, chars, flag, n, mask, marker)
        }

        @JvmStatic
        fun n0(sequence: CharSequence?, strings: Array<String>?, flag: Boolean, n: Int, mask: Int, marker: Any?): List<*>? {
            return StringsKt__StringsKt.n0(sequence, strings, flag, n, mask, marker)
        }

        /**
         * o adds mask and marker to p's parameters, and q has the same signature as o.
         */
        @JvmStatic
        fun o(text: String?, other: String?, flag: Boolean, mask: Int, marker: Any?): Boolean {
            return StringsKt__StringsJVMKt.o(text, other, flag, mask, marker)
        }

        @JvmStatic
        fun p(text: String?, other: String?, flag: Boolean): Boolean {
            return StringsKt__StringsJVMKt.p(text, other, flag)
        }

        @JvmStatic
        fun q(text: String?, other: String?, flag: Boolean, mask: Int, marker: Any?): Boolean {
            return StringsKt__StringsJVMKt.q(text, other, flag, mask, marker)
        }

        /**
         * Takes the String companion object and hands back the helper's Comparator for String
         * without wrapping it.
         */
        @JvmStatic
        fun r(companion: StringCompanionObject?): Comparator<String>? {
            return StringsKt__StringsJVMKt.r(companion)
        }

        @JvmStatic
        fun s(sequence: CharSequence?): Boolean {
            return StringsKt__StringsJVMKt.s(sequence)
        }

        /**
         * All eight arguments go through in the order received.
         */
        @JvmStatic
        fun u(text: String?, i: Int, other: String?, j: Int, k: Int, flag: Boolean, mask: Int, marker: Any?): Boolean {
            return StringsKt__StringsJVMKt.u(text, i, other, j, k, flag, mask, marker)
        }

        @JvmStatic
        fun v(sequence: CharSequence?, n: Int): String? {
            return StringsKt__StringsJVMKt.v(sequence, n)
        }

        /**
         * The Char sits between the two String parameters, and that order is kept in the forwarded
         * call.
         */
        @JvmStatic
        fun w0(text: String?, c: Char, other: String?, mask: Int, marker: Any?): String? {
            return StringsKt__StringsKt.w0(text, c, other, mask, marker)
        }

        @JvmStatic
        fun x(text: String?, first: String?, second: String?, flag: Boolean): String? {
            return StringsKt__StringsJVMKt.x(text, first, second, flag)
        }

        @JvmStatic
        fun y(text: String?, first: Char, second: Char, flag: Boolean, mask: Int, marker: Any?): String? {
            return StringsKt__StringsJVMKt.y(text, first, second, flag, mask, marker)
        }

        @JvmStatic
        fun y0(text: String?, first: String?, second: String?, mask: Int, marker: Any?): String? {
            return StringsKt__StringsKt.y0(text, first, second, mask, marker)
        }

        @JvmStatic
        fun z(text: String?, first: String?, second: String?, flag: Boolean, mask: Int, marker: Any?): String? {
            return StringsKt__StringsJVMKt.z(text, first, second, flag, mask, marker)
        }

        /**
         * Takes and returns a CharSequence rather than a String, passing the helper's result
         * straight back.
         */
        @JvmStatic
        fun z0(sequence: CharSequence?): CharSequence? {
            return StringsKt__StringsKt.z0(sequence)
        }
    }
}
