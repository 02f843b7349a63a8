package app.ui.text

/** The theme's text styles are Compose text styles. */
typealias AppTextStyle = androidx.compose.ui.text.TextStyle
