/*
 * Enum of two values, START and END, with no properties or behavior.
 */
package de.draveria.bea.components.attributes

enum class ButtonIconAlignment {
    START,
    END
}
