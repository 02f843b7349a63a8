/*
 * Keeps one snapped IntRange in sync across two digit-only text fields and a RangeSlider. All
 * edits pass through commit: slider releases, fields losing focus and the keyboard's done key.
 * commit orders the two ends, snaps each to the step, clamps to min..max, then writes the result
 * back to the slider and both texts. onRangeChanged fires only when the range actually differs.
 * The range, the texts and the slider state are all remembered per min and max, so they reset only
 * when those bounds change.
 */
package de.draveria.bea.components.range

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.TextInput
import kotlin.math.roundToInt

/**
 * A range of whole numbers between min and max: the chosen lower and upper end as two number
 * fields over a range slider (its track is ComposableSingletons.rangeSliderContent). An end with
 * no selection starts at min or max. onRangeChanged gets the new range, on the step and within
 * min..max, when the slider is let go or a field is left or done, and only when it changed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RangeInput(
    modifier: Modifier = Modifier,
    min: Int,
    max: Int,
    minSelected: Int?,
    maxSelected: Int?,
    step: Int,
    onRangeChanged: (IntRange) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The slider state is remembered, so its callback would otherwise keep the first lambda. Going
    // through this updated state always reaches the latest onRangeChanged.
    val currentOnRangeChanged by rememberUpdatedState(onRangeChanged)
    // Keyed only on min and max: a new minSelected or maxSelected alone does not reset the range.
    var range by remember(min, max) { mutableStateOf((minSelected ?: min)..(maxSelected ?: max)) }
    var minText by remember(min, max) { mutableStateOf(range.first.toString()) }
    var maxText by remember(min, max) { mutableStateOf(range.last.toString()) }

    // Snaps to the nearest step counted from min, then clamps. With min 10 and step 5, 23.4
    // becomes 10 + round(2.68) × 5 = 25; with max 100, 98 rounds to 100. A step of 0 or less
    // counts as 1.
    fun onStep(value: Float) =
        (min + ((value - min) / step.coerceAtLeast(1)).roundToInt() * step.coerceAtLeast(1)).coerceIn(min, max)

    // lateinit because the slider's own callback refers to the state under construction. It is
    // read only when commit runs, which is after the assignment.
    lateinit var sliderState: RangeSliderState
    fun commit(start: Float, end: Float) {
        // Ends given in the wrong order are swapped. Typing 80 as the lower end while the upper is
        // 50 gives 50..80.
        val first = onStep(minOf(start, end))
        val chosen = first..onStep(maxOf(start, end)).coerceAtLeast(first)
        // The snapped values are written back even when the range is unchanged, so the slider and
        // fields never show an off-step number.
        sliderState.activeRangeStart = chosen.first.toFloat()
        sliderState.activeRangeEnd = chosen.last.toFloat()
        minText = chosen.first.toString()
        maxText = chosen.last.toString()
        if (chosen != range) {
            range = chosen
            currentOnRangeChanged(chosen)
        }
    }
    // Rebuilt when min or max changes, which gives the slider its new value range.
    sliderState = remember(min, max) {
        RangeSliderState(
            activeRangeStart = range.first.toFloat(),
            activeRangeEnd = range.last.toFloat(),
            onValueChangeFinished = { commit(sliderState.activeRangeStart, sliderState.activeRangeEnd) },
            valueRange = min.toFloat()..max.toFloat(),
        )
    }

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            RangeField(
                modifier = Modifier.weight(1f).testTag("RangeInput.MIN"),
                value = minText,
                onValueChange = { minText = it },
                onDone = { commit(minText.toFloatOrNull() ?: range.first.toFloat(), range.last.toFloat()) },
                onClearFocus = { focusManager.clearFocus() },
            )
            RangeField(
                modifier = Modifier.weight(1f).testTag("RangeInput.MAX"),
                value = maxText,
                onValueChange = { maxText = it },
                onDone = { commit(range.first.toFloat(), maxText.toFloatOrNull() ?: range.last.toFloat()) },
                onClearFocus = { focusManager.clearFocus() },
            )
        }
        RangeSlider(
            state = sliderState,
            modifier = Modifier.fillMaxWidth().testTag("RangeInput.SLIDER"),
            track = ComposableSingletons.rangeSliderContent,
        )
    }
}

/** One end of the range: digits only; leaving the field or the keyboard's done key takes its value. */
@Composable
private fun RangeField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    onClearFocus: () -> Unit,
) {
    // Holds the previous focus, so onDone runs only when a focused field loses focus, not on the
    // first focus report. The done key clears focus and so commits through this same path.
    var focused by remember { mutableStateOf(false) }
    TextInput(
        modifier = modifier,
        value = value,
        onValueChange = { text -> onValueChange(text.filter { it.isDigit() }) },
        onFocusChange = { hasFocus ->
            if (focused && !hasFocus) onDone()
            focused = hasFocus
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onClearFocus() }),
    )
}
