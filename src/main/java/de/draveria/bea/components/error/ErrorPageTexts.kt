package de.draveria.bea.components.error

/**
 * The texts of an error page: its title, the line below it and the label of its retry button.
 */
data class ErrorPageTexts(
    val title: String,
    val subtitle: String,
    val buttonText: String,
)
