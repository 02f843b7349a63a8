package app.paint

/**
 * 16-bit floating point
 */
@JvmInline
value class Half(val halfValue: Short) : Comparable<Half> {

    // Sign and magnitude bits turned into a signed key, so that negative values sort below positive ones
    override fun compareTo(other: Half): Int {
        // Negative values (sign bit set) map to their negated magnitude, so 0xbc00 (-1) gives
        // -0x3c00. Both -0 and +0 give 0 and compare equal.
        val thisKey = if (halfValue < 0) -(halfValue.toInt() and 0x7fff) else halfValue.toInt()
        val otherKey = if (other.halfValue < 0) -(other.halfValue.toInt() and 0x7fff) else other.halfValue.toInt()
        return thisKey.compareTo(otherKey)
    }

    companion object {
        /**
         * Largest finite value of Half
         */
        private val MAX_VALUE = Half((0x7bff).toShort())

        /**
         * Lowest finite value of Half
         */
        private val NEGATIVE_MAX_VALUE = Half((0xfbff).toShort())

        /**
         * Smallest normal value of Half
         */
        private val MIN_NORMAL = Half((0x0400).toShort())

        /**
         * Smallest subnormal value of Half
         */
        private val MIN_SUBNORMAL = Half((0x0001).toShort())

        /**
         * Difference between 1 and the smallest value greater than 1 that can be represented as a Half
         */
        private val EPSILON = Half((0x1400).toShort())

        /**
         * Not a Number value of Half
         */
        private val NaN = Half((0x7e00).toShort())

        /**
         * Negative Infinity value of Half
         */
        private val NEGATIVE_INFINITY = Half((0xfc00).toShort())

        /**
         * Negative Zero value of Half
         */
        private val NEGATIVE_ZERO = Half((0x8000).toShort())

        /**
         * Positive Infinity value of Half
         */
        private val POSITIVE_INFINITY = Half((0x7c00).toShort())

        /**
         * Positive Zero value of Half
         */
        private val POSITIVE_ZERO = Half((0x0000).toShort())

        /**
         * Returns the closest [Half] to the received [value].
         */
        infix fun fromFloat(value: Float): Half {
            // Float layout is 1 sign bit, 8 exponent bits (bias 127) and 23 mantissa bits; 1f is
            // 0x3f800000.
            val bits = value.toRawBits()

            // Extract Sign Bit and shift it to bit 15
            val sign = (bits ushr 31) shl 15

            // Extract Exponent Bits
            val exp = (bits ushr 0x17) and 0xff

            // Extract Mantissa
            val mantissa = bits and 0x7fffff

            return when {
                exp == 0xff -> { // NaN or Infinite
                    // Any NaN becomes 0x7e00 with the input's sign, so its payload is dropped.
                    // Infinity keeps a zero mantissa.
                    val nanSign = if (mantissa != 0) 0x200 else 0
                    val infinitySign = 0x1f shl 10

                    Half((sign or infinitySign or nanSign).toShort())
                }
                else -> {

                    // Adjusting exponent bias from
                    //      Float (127) -> Half (15)
                    //      127 - 15 = 112
                    val adjustedExp = exp - 112

                    when {
                        // Half exponent 31 is kept for infinity and NaN, so floats of 2^16 and
                        // above saturate to signed infinity.
                        adjustedExp >= 0x1f -> { // Infinite Float too large to be represented by Half
                            Half((sign or
                                    (0x1f shl 10) or
                                    0).toShort())
                        }
                        // An adjustedExp of 0 or less means below 2^-14, Half's smallest normal.
                        // Below 2^-24 adjustedExp is under -10 and the result is a signed zero.
                        adjustedExp <= 0 -> { // Exponent too low for half or within subnormal range

                            // Floats this small cannot be represented by Half
                            if (adjustedExp < -10) {
                                // Return Sign bit
                                Half(sign.toShort())
                            } else {
                                // Add invisible leading digit for mantissa
                                val subnormalMantissa = mantissa or 0x800000

                                // Together with the shift by 13 below, the total shift is 14 -
                                // adjustedExp, giving units of 2^-24. For 2^-15 (adjustedExp 0),
                                // 0x800000 >> 14 = 0x200.
                                val adjustedMantissa = subnormalMantissa shr (1 - adjustedExp)

                                // Bit 12 is the highest dropped bit, and adding 0x2000 rounds half
                                // up. A carry into 0x400 yields the smallest normal, which is
                                // still a valid encoding.
                                val adjustedMantissaForHalf = adjustedMantissa and 0x1000 != 0
                                val finalMantissa = if (adjustedMantissaForHalf) {
                                    adjustedMantissa + 0x2000
                                } else adjustedMantissa

                                val halfMantissa = finalMantissa shr 13

                                Half((sign or halfMantissa).toShort())
                            }
                        }
                        else -> {
                            // Shift exponent bits into place
                            val initialHalf = adjustedExp shl 10

                            // Highest of the dropped mantissa bits, used for rounding
                            val roundingBits = bits and 0x1000 != 0

                            // Keep the top 10 bits of the mantissa
                            val precisionHalf = mantissa shr 13

                            // Adding 1 if the dropped part has to be rounded up
                            val mergedHalf = initialHalf or precisionHalf
                            // Rounds half up. A carry out of the mantissa raises the exponent, so
                            // 65520 and above become 0x7c00 (infinity).
                            val finalHalf = if (roundingBits) {
                                mergedHalf + 1
                            } else mergedHalf

                            // For 1f the exponent is 127 - 112 = 15, 15 shl 10 = 0x3c00 and the
                            // mantissa is 0.
                            Half((sign or finalHalf).toShort())
                        }
                    }
                }
            }
        }
    }
}
