/*
 * Shows an app-start message as a dialog: the companion packs the message as a parcel under the
 * dialog_data argument, and the fragment unpacks it lazily into content for the base dialog.
 * Backgrounds load through loadImage, a call-to-action opens its URL externally after tracking,
 * and creating and dismissing the view also fire analytics calls.
 */
package de.draveria.android.appstartmessage

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.startmessage2.AppStartMessage
import app.startmessage.AppStartMessageDialogFragment
import de.draveria.android.loadImage
import de.draveria.shared.view.appstartmessage.AppStartMessageParcel
import app.ui.util.openUrlExternally
import app.tracking.AnalyticsTracker

class ClubAppStartMessageDialogFragment : AppStartMessageDialogFragment() {

    /**
     * Must be assigned before the view is created, because onViewCreated, onCtaAction and
     * onDismiss all read it and an unset lateinit throws.
     */
    lateinit var analytics: AnalyticsTracker

    /**
     * requireNotNull throws if the argument is missing, so the fragment must be built with
     * newInstance; lazy converts the parcel only once per fragment instance.
     */
    private val appStartMessage: AppStartMessage by lazy {
        val message = requireNotNull(
            requireArguments()
                .getParcelable<AppStartMessageParcel>("dialog_data"),
        ).toMessage()
        message
    }

    override val content get() = appStartMessage

    override fun loadBackground(imageView: ImageView, url: String) {
        imageView.loadImage(url)
    }

    override fun onCtaAction(url: String) {
        analytics.trackBack()

        requireActivity().openUrlExternally(url)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        analytics.trackRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackSearchResult()
    }

    companion object {

        fun newInstance(data: AppStartMessage): ClubAppStartMessageDialogFragment =
            ClubAppStartMessageDialogFragment()
                .apply {
                    arguments = bundleOf(
                        "dialog_data" to AppStartMessageParcel.fromMessage(data),
                    )
                }

        fun show(
            fragmentManager: FragmentManager,
            data: AppStartMessage,
        ) {
            newInstance(data).show(fragmentManager, "ClubAppStartMessageDialogFragment")
        }
    }
}
