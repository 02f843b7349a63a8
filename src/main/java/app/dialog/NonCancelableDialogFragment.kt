/*
 * Shows a fixed layout in a dialog and turns off both back-press cancellation and outside-touch
 * dismissal once its view exists.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.campaign2.ResourceIdsTertiary

/**
 * Dialog that the user can neither cancel nor dismiss by touching outside of it.
 */
internal class NonCancelableDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(ResourceIdsTertiary.nonCancelableDialogLayout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, and dialog is null-checked because a fragment that
        // is not shown as a dialog has none.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }
}
