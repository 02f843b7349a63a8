package app.font

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.MathUtils
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/**
 * [FontScaleConverter] implementation.
 */
class FontScaleConverterImpl(
    private val fromSp: FloatArray,
    private val toDp: FloatArray
) : FontScaleConverter {
    init {
        require(fromSp.size == toDp.size && fromSp.size != 0) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertSpToDp(sp: Float): Float {
        return convert(sp, fromSp, toDp)
    }

    override fun convertDpToSp(dp: Float): Float {
        return convert(dp, toDp, fromSp)
    }

    /**
     * Equality compares array contents, so converters built from equal tables compare equal;
     * hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverterImpl) return false

        return fromSp.contentEquals(other.fromSp) && toDp.contentEquals(
            other.toDp
        )
    }

    override fun hashCode(): Int {
        return 31 * fromSp.contentHashCode() + toDp.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSp.contentToString() +
                ", toDpValues=" + toDp.contentToString() +
                "}"
    }

    companion object {
        /**
         * Linearly interpolate to find the corresponding entry in `targetValues`,
         * treating `sourceValues` as the x-axis and `targetValues` as the y-axis.
         */
        private fun convert(
            sourceValue: Float,
            sourceValues: FloatArray,
            targetValues: FloatArray
        ): Float {
            val absoluteSourceValue = abs(sourceValue)
            val sign = sign(sourceValue)

            var index = Arrays.binarySearch(sourceValues, absoluteSourceValue)
            val targetValue: Float
            if (index >= 0) {
                // Exact matches just return their corresponding entry without worrying
                // about interpolating.
                targetValue = targetValues[index]
            } else {
                // A miss returns -(insertionPoint + 1), and this recovers the insertion point. The
                // check below fires only when that point equals the array size, meaning the value
                // is above every entry.
                index = -(index + 1)
                // Binary search on the absolute value needs sourceValues sorted ascending, so
                // converting dp back to sp needs toDp ascending as well.
                if (index - 1 >= sourceValues.size - 1) {
                    // Values beyond the end of the sourceValues array will be scaled
                    // proportionally to that entry in sourceValues. This way, large
                    // font scales will still produce larger dp values.
                    val lastSourceValue = sourceValues[sourceValues.size - 1]
                    val lastTargetValue = targetValues[sourceValues.size - 1]
                    // This guards the division when the table ends at zero.
                    if (lastSourceValue == 0f) {
                        return 0f
                    }
                    // The original sourceValue is used here, so the sign carries over without the
                    // final multiply. Example: with last pair 12 -> 18, a value of 20 gives 20 *
                    // 1.5 = 30.
                    return sourceValue * (lastTargetValue / lastSourceValue)
                }
                val startSourceInterval: Float
                val endSourceInterval: Float
                val startTargetInterval: Float
                val endTargetInterval: Float
                // Example: with first pair 8 -> 12, a value of 4 is interpolated over 0..8 onto
                // 0..12, giving 6.
                if (index - 1 == -1) {
                    // Values below the first entry are interpolated starting from zero.
                    startSourceInterval = 0f
                    endSourceInterval = sourceValues[0]

                    startTargetInterval = 0f
                    endTargetInterval = targetValues[0]
                } else {
                    // Values that fall in-between two entries for which two-point
                    // interpolation can be used.
                    startSourceInterval = sourceValues[index - 1]
                    endSourceInterval = sourceValues[index]

                    startTargetInterval = targetValues[index - 1]
                    endTargetInterval = targetValues[index]
                }
                targetValue = MathUtils.constrainedMap(
                    startTargetInterval,
                    endTargetInterval,
                    startSourceInterval,
                    endSourceInterval,
                    absoluteSourceValue
                )
            }
            // Negative inputs mirror positive ones, so -9 gives -13.5. An input of zero gives
            // zero.
            return sign * targetValue
        }
    }
}
