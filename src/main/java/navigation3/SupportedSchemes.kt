package navigation3

/**
 * The only URI schemes resolve accepts; any other scheme yields NotSupportedScheme.
 */
val supportedSchemes = listOf("https", "http")
