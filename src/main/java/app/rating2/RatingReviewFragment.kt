/*
 * Shows a three-button question inside the rating pager dialog. Each answer becomes an analytics
 * event, a page change or dismissal, and an update to the prompt preferences. All three buttons
 * share handleRatingClick, which picks its branch from the clicked view's id, so the outcome
 * depends on the layout ids rather than on which listener method was attached. The parent fragment
 * supplies navigation. sharedAppsDataPersistence must be injected before onCreate, where the
 * preferences helper is built from it.
 */
package app.rating2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.campaign2.FontRes
import app.campaign2.ResourceIdsPrimary
import app.preferences3.AppSettings
import app.sharing.SharedAppsPromptPrefs
import app.tracking.AnalyticsTracker
import app.binding2.ThreeButtonsBinding
import de.draveria.shared.base.BaseFragment
import font.FontLoader

class RatingReviewFragment : BaseFragment() {
    lateinit var navigationListener: RatingNavigationListener
    lateinit var rateAppLogic: SharedAppsPromptPrefs

    lateinit var analytics: AnalyticsTracker

    lateinit var sharedAppsDataPersistence: AppSettings

    private var _binding: ThreeButtonsBinding? = null

    private fun onYesClicked(buttonView: View) = handleRatingClick(buttonView)
    private fun onNoClicked(buttonView: View) = handleRatingClick(buttonView)
    private fun onLaterClicked(buttonView: View) = handleRatingClick(buttonView)

    val binding: ThreeButtonsBinding get() = _binding!!

    interface RatingNavigationListener {
        fun showFeedbackPage()

        fun showRatingPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment as? RatingNavigationListener)?.let {
            // Assigned only when the parent implements the interface; otherwise the field stays
            // uninitialized and the yes and no answers throw when pressed.
            navigationListener = it
        }
        rateAppLogic = SharedAppsPromptPrefs(sharedAppsDataPersistence)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let { binding ->
            context?.also {
                val typeface = FontLoader.load(it, FontRes.buttonFont)
                binding.secondButton.typeface = typeface
                binding.thirdButton.typeface = typeface
                binding.firstButton.typeface = typeface
            }

            binding.thirdButton.setOnClickListener(::onYesClicked)
            binding.secondButton.setOnClickListener(::onNoClicked)
            binding.firstButton.setOnClickListener(::onLaterClicked)
        }
    }

    private fun handleRatingClick(buttonView: View) {
        when (buttonView.id) {
            // Yes and no both stop future prompts with setShouldShow(false) and keep the dialog
            // open, moving the pager to index 2 or index 0.
            ResourceIdsPrimary.answerYes -> {
                analytics.trackRatingEvent("rating_review_answer_yes")
                navigationListener.showFeedbackPage()
                rateAppLogic.setShouldShow(false)
            }
            ResourceIdsPrimary.answerNo -> {
                analytics.trackRatingEvent("rating_review_answer_no")
                navigationListener.showRatingPage()
                rateAppLogic.setShouldShow(false)
            }

            // Later closes the parent dialog and clears the flag rather than disabling the prompt;
            // a view with any other id does nothing.
            ResourceIdsPrimary.answerLater -> {
                analytics.trackRatingEvent("rating_review_answer_later")
                (parentFragment as? DialogFragment).let {
                    it?.dismiss()
                }
                rateAppLogic.clearFlag()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ThreeButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
