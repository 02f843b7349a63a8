/*
 * Shows tooltip text in a dialog, with the container's bottom margin taken from the fragment's
 * arguments. The container scales up from 30% with an overshoot when shown. The close button
 * scales it back down and dismisses the dialog when that animation ends. On dismissal,
 * DismissTooltip is sent to the activity-scoped DraveriaCollectionViewModel that the collection
 * fragment observes. The binding exists only between onCreateView and onDestroyView.
 */
package de.draveria.android.draveria.collection

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import de.draveria.android.R
import de.draveria.android.databinding.DialogTooltipBinding
import de.draveria.android.di.InjectableOutsideTests
import de.draveria.domain.draveria.collection.DismissTooltip
import de.draveria.shared.base.club.ClubSharedViewModelDialogFragment
import de.draveria.shared.setMargins
import javax.inject.Inject

class TooltipDialogFragment : ClubSharedViewModelDialogFragment(), InjectableOutsideTests {

    companion object {
        private const val ARG_TOOLTIP_POSITION = "tooltip_position"
        private const val ARG_TOOLTIP_TEXT = "tooltip_text"

        /**
         * Text and position go into the arguments bundle so the dialog can rebuild them after
         * recreation.
         */
        fun newInstance(text: String, position: Int) = TooltipDialogFragment().apply {
            arguments = bundleOf(ARG_TOOLTIP_POSITION to position, ARG_TOOLTIP_TEXT to text)
        }
    }

    /**
     * Falls back to 0 when there are no arguments. Both values are lazy, so they are read from
     * arguments only on first use.
     */
    private val bottomMargin by lazy { arguments?.getInt(ARG_TOOLTIP_POSITION) ?: 0 }
    private val text by lazy { arguments?.getString(ARG_TOOLTIP_TEXT) }

    /**
     * Set to null in onDestroyView. The binding getter throws outside that window.
     */
    private var _binding: DialogTooltipBinding? = null

    private lateinit var viewModel: DraveriaCollectionViewModel

    private fun startShowAnimation() {
        binding.tooltipContainer.scaleX = 0.3f
        binding.tooltipContainer.scaleY = 0.3f
        binding.tooltipContainer.alpha = 0.0f
        binding.tooltipContainer.visibility = View.VISIBLE
        binding.tooltipContainer.animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .alpha(1.0f)
            .setInterpolator(OvershootInterpolator())
            .withEndAction {
                // Uses safe calls because the view may already be destroyed when the animation
                // ends. The tag records that the tooltip finished showing.
                _binding?.tooltipContainer?.setTag(R.id.ww_collection_shown_tag, true.toString())
            }
            .start()
    }

    private fun startDismissAnimation() {
        binding.tooltipContainer.animate()
            .scaleX(0.3f)
            .scaleY(0.3f)
            .alpha(0.0f)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                // Dismissal waits until the shrink-and-fade animation has finished.
                dismiss()
            }.start()
    }

    override fun initViews() {
        // Fetches the same activity-scoped instance as the collection fragment, so the dispatch in
        // onDismiss reaches the state that fragment renders.
        viewModel = viewModelBuilder.get(viewModelFactory, requireActivity(), DraveriaCollectionViewModel::class.java)
    }

    override fun getTheme(): Int {
        return R.style.TooltipDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = DialogTooltipBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, whether it comes from the close button or from the dialog
        // being dismissed in some other way.
        viewModel.dispatch(DismissTooltip)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            tooltipText.text = text
            tooltipContainer.setMargins(bottom = bottomMargin)

            closeButton.setOnClickListener { startDismissAnimation() }
            tooltipText.text = text
        }

        startShowAnimation()
    }

    /**
     * Non-null view of _binding. Accessing it before onCreateView or after onDestroyView throws.
     */
    val binding: DialogTooltipBinding get() = _binding!!

}
