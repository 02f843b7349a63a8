/*
 * Lists the states that Checkbox maps to colours and enablement.
 */
package de.draveria.bea.components.checkbox

enum class CheckboxState {
    DEFAULT,
    SUCCESS,
    ERROR,
    DISABLED
}
