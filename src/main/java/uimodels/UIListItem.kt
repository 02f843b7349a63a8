/*
 * Display model for one list row: a required title, separator flag and click handler, plus
 * optional colors, icons, rating, subtitle and composable slots.
 */
package uimodels

import androidx.compose.runtime.Composable

/**
 * Equality includes the lambda fields, compared by reference, so rebuilt lambdas make otherwise
 * equal items differ.
 */
data class UIListItem(
    val title: String,
    val titleColor: String? = null,
    val rating: UIRatingItem? = null,
    val hasBottomSeparator: Boolean,
    val startIcon: Int? = null,
    val endIcon: Int? = null,
    val titleSubscript: String? = null,
    val subtitle: String? = null,
    val subtitleView: (@Composable () -> Unit)? = null,
    val endView: (@Composable () -> Unit)? = null,
    val isSelected: Boolean = false,
    val onClick: () -> Unit
)
