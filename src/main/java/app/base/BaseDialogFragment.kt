package app.base

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.di.ScreenViewTracker
import common.ScreenTrackable

/**
 * Base of the dialog fragments, like BaseFragment and BaseBottomSheetDialogFragment beside it: the
 * screen is tracked (and injected) when it attaches.
 */
abstract class BaseDialogFragment : DialogFragment(), ScreenTrackable {

    override fun isTrackingEnabled(): Boolean = true

    override fun onAttach(context: Context) {
        ScreenViewTracker.trackScreen(this)
        super.onAttach(context)
    }
}
