/*
 * Reads layout id and tag from parent data, null unless LayoutTagged.
 */
package compose.constraint

import layout.Measurable

val Measurable.constraintLayoutId :Any?
    get() = (parentData as? LayoutTagged)?.layoutId

val Measurable.constraintLayoutTag :Any?
    get() = (parentData as? LayoutTagged)?.layoutTag
