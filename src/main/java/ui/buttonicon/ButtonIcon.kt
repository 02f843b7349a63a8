/*
 * Describes a button icon: its drawable resource, content description and alignment.
 */
package ui.buttonicon

import de.draveria.bea.components.attributes.ButtonIconAlignment

data class ButtonIcon(
    val drawableRes: Int,
    val contentDescription: String,
    val alignment: ButtonIconAlignment
)
