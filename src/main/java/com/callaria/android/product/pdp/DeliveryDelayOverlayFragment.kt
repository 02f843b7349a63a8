/*
 * Bottom-sheet dialog that shows a delivery-delay title and content passed in as fragment
 * arguments by newInstance, and closes when its image is tapped. The view binding exists only
 * while the view does: it is set in onCreateView and cleared in onDestroyView.
 */
package com.callaria.android.product.pdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding2.ImageTextPairBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.draveria.shared.setDebouncedClickListener

class DeliveryDelayOverlayFragment : BottomSheetDialogFragment() {

    /**
     * Both values are read lazily from the arguments and are null if the fragment was not built
     * with newInstance.
     */
    private val title: String? by lazy { arguments?.getString(ARG_TITLE) }
    private val content: String? by lazy { arguments?.getString(ARG_CONTENT) }

    private var _binding: ImageTextPairBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    val binding: ImageTextPairBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ImageTextPairBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the views be released while the fragment itself may still be
        // alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            subtitle.text = this@DeliveryDelayOverlayFragment.title
            title.text = content
            // Tapping the image dismisses the sheet.
            image.setDebouncedClickListener { dismiss() }
        }
    }

    companion object {

        private const val ARG_TITLE = "title_ex"
        private const val ARG_CONTENT = "content_ex"

        /**
         * The arguments bundle is the only source for title and content, so build the fragment
         * through this method.
         */
        fun newInstance(title: String, content: String): DeliveryDelayOverlayFragment {
            return DeliveryDelayOverlayFragment().apply {
                arguments = bundleOf(ARG_TITLE to title, ARG_CONTENT to content)
            }
        }
    }

}
