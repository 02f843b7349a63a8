package dialogs

import androidx.fragment.app.DialogFragment

/**
 * Base of the Club's dialogs (written as missing, from its subclasses ChristmasDialogFragment and
 * ConfigureHostDialogFragment): a subclass says through isDismissable whether back and a tap
 * outside dismiss it, which prepareDialog applies.
 */
abstract class BaseDialogFragment : DialogFragment() {

    open fun isDismissable(): Boolean = true

    protected fun prepareDialog() {
        isCancelable = isDismissable()
    }
}
