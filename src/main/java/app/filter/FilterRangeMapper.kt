/*
 * Snaps a slider's chosen min and max to a step that depends on how wide the filter's range is,
 * then clamps both into that range.
 */
package app.filter

import app.catalog.SearchFilter
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

class FilterRangeMapper {
    fun mapRange(input: MapperInput): MapperOutput {
        val values = input.filter.values
        // The min is floored but the max is not; a missing key counts as 0, so a filter without
        // values gets a zero-width range and step 1.
        val minFilterValue = floor(values["min"]?.toFloat() ?: 0f)
        val maxFilterValue = values["max"]?.toFloat() ?: 0f

        val diff = abs(maxFilterValue - minFilterValue)

        // The slider step grows with the width of the filter range
        val step = when {
            // The ranges share their bounds and the first matching branch wins: a diff of exactly
            // 50 gives step 1, 150 gives 5, 1000 gives 10, and anything above 1000 gives 100.
            diff in 0f..50f -> 1f
            diff in 50f..150f -> 5f
            diff in 150f..1000f -> 10f
            else -> 100f
        }
        val stepInt = step.toInt()

        // Rounds to the nearest multiple of step: with step 5, an input of 13 gives 13 / 5 = 2.6,
        // rounded to 3, so 15.
        val minSlider = (input.minValue / step).roundToInt()
            .times(stepInt)
            .toFloat()

        val maxSlider = (input.maxValue / step).roundToInt()
            .times(stepInt)
            .toFloat()

        val minValue = when {
            // A min at or below the filter's min, or one whose input equals it exactly, snaps to
            // the filter min; a rounded min beyond the filter max is capped there.
            minSlider <= minFilterValue || input.minValue == minFilterValue -> minFilterValue

            minSlider > maxFilterValue -> maxFilterValue

            else -> minSlider
        }

        val minFilterRange = minValue

        val maxValue = when {
            // Mirrors the min case: a max at or above the filter max, or an input equal to it,
            // snaps to the filter max, and one below the filter min is raised to it.
            maxSlider >= maxFilterValue || input.maxValue == maxFilterValue -> maxFilterValue

            maxSlider < minFilterValue -> minFilterValue

            else -> maxSlider
        }

        val maxFilterRange = maxValue

        return MapperOutput(minFilterRange, maxFilterRange)
    }

    data class MapperInput(val filter: SearchFilter, val minValue: Float, val maxValue: Float)
    data class MapperOutput(val minFilter: Float, val maxFilter: Float)
}
