/*
 * Shows a dialog with a headline, a text and an optional link button. There are two ways in:
 * newInstance for a direct show, and directions for the navigation component. Both build the same
 * argument Bundle through NavigationActions.createAdditionalInfoOverlay, so navArgs reads it the
 * same way either way. The views are filled in onViewCreated, after onCreateView has prepared the
 * dialog and inflated the layout. A tap on the button routes the link and then dismisses the
 * dialog.
 */
package de.draveria.android.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.campaign2.NavigationActions
import app.rating2.AdditionalInfoOverlayArgs
import de.draveria.android.R
import de.draveria.android.campaign.DeeplinkParcel
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.domain.entities.AdditionalInfoOverlayModel
import de.draveria.domain.entities.campaign.ci.Deeplink
import dialogs.BaseDialogFragment

/**
 * Written as missing, from its callers (CampaignDetailsActivity's newInstance, the product page's
 * directions, the tab host's and product page's global action): a headline, a text and, when it has a
 * link, a button that hands the link to the Club router. Its arguments are the global action's
 * (AdditionalInfoOverlayArgs).
 */
class AdditionalInfoOverlay : BaseDialogFragment() {

    /**
     * Parsed lazily from arguments on first access in onViewCreated, so the arguments must already
     * have been set by newInstance or directions.
     */
    private val navArgs: AdditionalInfoOverlayArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        prepareDialog()
        return inflater.inflate(R.layout.dialog_additional_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.additional_info_headline).text = navArgs.title
        view.requireViewById<TextView>(R.id.additional_info_body).text = navArgs.copy
        val button = view.requireViewById<Button>(R.id.additional_info_deeplink)
        // With no deeplink, the button's visibility and listener stay as the layout left them.
        navArgs.deeplink?.let { deeplink ->
            button.isVisible = true
            button.text = deeplink.text
            button.setOnClickListener {
                // The application's router, which the Club screens follow.
                val activity = requireActivity()
                // Requires the host to be a ClubBaseActivity and the application a
                // ViewModelStoreOwner, or the casts throw ClassCastException; scoping to the
                // application store gives every activity the same RouterViewModel.
                ViewModelProvider(activity.application as ViewModelStoreOwner, (activity as ClubBaseActivity).viewModelFactory)[
                    RouterViewModel::class.java].routeUrlWithArgs(deeplink.value)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(headline: String?, body: String?, deeplink: Deeplink?) = AdditionalInfoOverlay().apply {
            // Keeps only the arguments Bundle of the directions, so the fragment can be shown
            // without a navigation controller.
            arguments = NavigationActions.createAdditionalInfoOverlay(headline, body, DeeplinkParcel.fromDeeplink(deeplink)).arguments
        }

        fun directions(model: AdditionalInfoOverlayModel): NavDirections =
            NavigationActions.createAdditionalInfoOverlay(model.title, model.copy, DeeplinkParcel.fromDeeplink(model.deeplink))
    }
}
