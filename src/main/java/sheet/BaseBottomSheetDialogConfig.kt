/*
 * Bottom sheet options: whether it can be hidden, and its expanded ratio.
 */
package sheet

data class BaseBottomSheetDialogConfig(
    val isHideable: Boolean = true,
    val expandedRation: Float = .95f,
)
