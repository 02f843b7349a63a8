/*
 * Immutable record of one parameter's name, value, flags and optional inline class name.
 */
package app.inspection

data class ParameterInformation(
    val name: String,
    val value: Any?,
    val fromDefault: Boolean,
    val static: Boolean,
    val compared: Boolean,
    val inlineClass: String?,
    val stable: Boolean,
)
