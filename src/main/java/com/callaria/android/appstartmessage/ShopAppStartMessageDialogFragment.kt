/*
 * Shows an app start message as a dialog and reports its lifecycle to analytics. The companion
 * wraps the message in a parcel under the "dialog_data" argument key, and the lazy content
 * property reads it back from that same key, so the two must change together. Viewing, the
 * call-to-action and dismissal each fire one tracking call, so the injected tracker has to be set
 * before onViewCreated runs.
 */
package com.callaria.android.appstartmessage

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.analytics2.AnalyticsTracker
import app.startmessage.AppStartMessageDialogFragment
import app.startmessage2.AppStartMessage
import app.ui.util.openUrlExternally
import com.callaria.android.base.loadImage
import de.draveria.shared.view.appstartmessage.AppStartMessageParcel
import javax.inject.Inject

class ShopAppStartMessageDialogFragment : AppStartMessageDialogFragment() {

    companion object {
        fun createInstance(data: AppStartMessage): ShopAppStartMessageDialogFragment {
            return ShopAppStartMessageDialogFragment().apply {
                val args = bundleOf(
                    "dialog_data" to AppStartMessageParcel.fromMessage(data)
                )
                arguments = args
            }
        }

        fun show(fragmentManager: FragmentManager, data: AppStartMessage) {
            createInstance(data).show(fragmentManager, "ShopAppStartMessageDialogFragment")
        }
    }

    /**
     * Resolved on first access, once arguments exist; a fragment created without the parcel throws
     * here instead of showing empty content.
     */
    override val content: AppStartMessage by lazy {
        requireArguments().getParcelable<AppStartMessageParcel>("dialog_data")
            ?.toMessage()
            ?: throw IllegalArgumentException("Required value was null.")
    }

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun loadBackground(imageView: ImageView, url: String) {
        imageView.loadImage(url)
    }

    override fun onCtaAction(url: String) {
        analytics.trackShareOpen()
        requireActivity().openUrlExternally(url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackAppStart()
    }

    /**
     * Runs after the base dismissal, so the tracking call fires for every way the dialog closes,
     * including back press.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        analytics.trackOnboardingStart()
    }
}
