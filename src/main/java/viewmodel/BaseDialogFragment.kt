package viewmodel

import androidx.fragment.app.DialogFragment

/**
 * The base of the shared dialogs that build their view models with [ViewModelBuilder]
 * (ClubSharedViewModelDialogFragment, ShopSharedViewModelDialogFragment).
 */
abstract class BaseDialogFragment : DialogFragment()
