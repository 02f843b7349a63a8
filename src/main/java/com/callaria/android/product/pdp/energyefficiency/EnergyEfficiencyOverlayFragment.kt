/*
 * A full-screen dialog fragment that shows one image loaded from a URL passed in its arguments.
 * Callers use the companion's show, which builds the fragment through newInstance and tags it with
 * the class's simple name. The view binding exists only between onCreateView and onDestroyView. A
 * loading indicator is visible while the image loads and is hidden on success or failure; on
 * failure the title view is also made visible.
 */
package com.callaria.android.product.pdp.energyefficiency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding2.AppBarToolbarBinding
import app.theme.R as UiR
import com.callaria.android.base.loadImage

/**
 * The same key is written by newInstance and read back in onViewCreated.
 */
private const val KEY_ENERGY_EFFICIENCY_IMAGE_URL = "energy_efficiency_image_url"

class EnergyEfficiencyOverlayFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws outside that window.
     */
    private var binding: AppBarToolbarBinding? = null

    private fun requireBinding(): AppBarToolbarBinding = binding!!

    private fun loadEnergyEfficiencyChart(imageUrl: String) {
        requireBinding().loadingIndicator.visibility = View.VISIBLE
        val energyChart = requireBinding().image
        energyChart.loadImage(
            url = imageUrl,
            onResourceReady = { requireBinding().loadingIndicator.visibility = View.GONE },
            onLoadFailed = {
                requireBinding().title.visibility = View.VISIBLE
                requireBinding().loadingIndicator.visibility = View.GONE
            }
        )
    }

    private fun onNavigationClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or it has no effect on the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, UiR.style.AdaptiveDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AppBarToolbarBinding.inflate(inflater, container, false)
        return requireBinding().container
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window is resized here, after the dialog exists, so that it fills the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        val imageUrl = requireArguments().getString(KEY_ENERGY_EFFICIENCY_IMAGE_URL)
        // A missing argument falls back to an empty string, so loadImage is always called.
        loadEnergyEfficiencyChart(imageUrl ?: "")
    }

    companion object {
        private val TAG = EnergyEfficiencyOverlayFragment::class.java.simpleName
        fun getTag(): String = TAG

        /**
         * The URL goes into the arguments Bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(imageUrl: String): EnergyEfficiencyOverlayFragment {
            return EnergyEfficiencyOverlayFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ENERGY_EFFICIENCY_IMAGE_URL, imageUrl)
                }
            }
        }

        fun show(fragmentManager: FragmentManager, imageUrl: String) {
            newInstance(imageUrl).show(fragmentManager, getTag())
        }
    }
}
