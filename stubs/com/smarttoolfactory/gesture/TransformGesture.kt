/*
 * Stand-in for SmartToolFactory's Compose-Extended-Gestures (com.smarttoolfactory.gesture), which
 * no registry here serves: only what the product gallery calls, a transform gesture that is
 * reported while the number of pressed pointers meets the requisite, over Compose's own pointer
 * input and gesture calculations.
 */
package com.smarttoolfactory.gesture

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/** How the pressed pointers' count compares to numberOfPointers for a gesture to be reported. */
enum class PointerRequisite { LessThan, EqualTo, GreaterThan }

suspend fun PointerInputScope.detectTransformGestures(
    numberOfPointers: Int,
    requisite: PointerRequisite,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float, mainPointer: PointerInputChange,
                changes: List<PointerInputChange>) -> Unit,
    onGestureEnd: (PointerInputChange) -> Unit
) {
    awaitEachGesture {
        var last = awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            val pressed = event.changes.filter { it.pressed }
            val met = when (requisite) {
                PointerRequisite.LessThan -> pressed.size < numberOfPointers
                PointerRequisite.EqualTo -> pressed.size == numberOfPointers
                PointerRequisite.GreaterThan -> pressed.size > numberOfPointers
            }
            if (met && pressed.isNotEmpty()) {
                onGesture(event.calculateCentroid(), event.calculatePan(), event.calculateZoom(), event.calculateRotation(),
                    pressed.first(), event.changes)
            }
            last = event.changes.first()
        } while (pressed.isNotEmpty())
        onGestureEnd(last)
    }
}
