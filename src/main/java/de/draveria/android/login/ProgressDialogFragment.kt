/*
 * Shows the `dialog_progress` layout as a dialog that the user cannot dismiss. Once its view
 * exists, both the back-button cancel and touch-outside cancel are turned off, so only code can
 * close it.
 */
package de.draveria.android.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import de.draveria.android.R

class ProgressDialogFragment: DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_progress, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `isCancelable` blocks cancelling with back. The next line also blocks taps outside the
        // dialog, which applies only when the dialog exists.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
