/*
 * Interface: canMeasure tests a child list, measure handles it with an IntentResolver.
 */
package compose.constraint

import layout.Measurable

interface ConstraintMeasurePolicy {
    fun canMeasure(measurables: List<Measurable>): Boolean
    fun measure(state: IntentResolver, measurables: List<Measurable>)
}
