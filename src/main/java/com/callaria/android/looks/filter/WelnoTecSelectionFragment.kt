/*
 * Shows the look filters passed in through navigation arguments, lets the user pick one, and
 * returns it to the calling screen as a fragment result before navigating up. While started, the
 * adapter's selection stream is fed back into adapter.select, so a tapped item becomes the
 * selection. The clear menu item selects null, and the confirm button sends the current selection
 * or the empty placeholder. Reading binding before onCreateView has inflated the layout throws.
 */
package com.callaria.android.looks.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.club.ShopScreen
import com.callaria.android.base.ShopBaseActivity2
import app.binding2.ButtonListBinding
import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.setDebouncedClickListener
import welnotec.WelnoTecAdapter
import welnotec.WelnoTecSelectionFragmentArgs
import resources.R

class WelnoTecSelectionFragment : ShopBaseActivity2() {

    private var _binding: ButtonListBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException while _binding is still null.
     */
    val binding: ButtonListBinding
        get() = requireNotNull(_binding)

    private val adapter = WelnoTecAdapter()
    private val navArgs: WelnoTecSelectionFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ButtonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Echoes each emitted filter back into the adapter. The subscription is handed to
        // addDisposable, and a new one is made on every start.
        adapter.selectionStream
            .subscribe { filter -> adapter.select(filter) }
            .also { addDisposable(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        segmentAnalytics.track(ShopScreen.FilterLlp)

        binding.initViews()

        // Runs after initViews, so the adapter is already attached to the list when the filters
        // arrive.
        adapter.setFilters(navArgs.lookFilters.toList())
    }

    private fun ButtonListBinding.initViews() {
        recyclerView.adapter = adapter

        // Sizes the list by the screen height
        ConstraintSet()
            .apply {
                // Cloning first copies the root's existing constraints, so applyTo changes only
                // the recycler's height and keeps the rest.
                clone(root)
                constrainHeight(R.id.button_list_recycler, requireContext().getScreenHeight())
                applyTo(root)
            }

        includedBinding.toolbar.run {
            inflateMenu(R.menu.menu_look_filter)
            setNavigationOnClickListener(::onNavigationClicked)
            setTitle(R.string.look_filter_title)
            setOnMenuItemClickListener(::onMenuItemClicked)
        }

        button.setDebouncedClickListener {
            // With nothing selected, the empty placeholder is sent, so the caller always gets a
            // WelnoTecParcel under the result key.
            val filter = adapter.selectedFilter ?: WelnoTecParcel.empty

            // Hands the chosen filter back to the calling screen
            setFragmentResult(
                LOOK_FILTER_REQUEST_KEY,
                bundleOf(LOOK_FILTER_RESULT_KEY to filter)
            )

            // Navigates up only after the result is set, so the caller finds it once it is active
            // again.
            findNavController().navigateUp()
        }
    }

    private fun onNavigationClicked(view: View) {
        // Behaves like the system back button and leaves without setting any result.
        requireActivity().onBackPressed()
    }

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        // Clearing only resets the adapter's selection. Nothing is returned until the button is
        // pressed.
        if (item.itemId == R.id.item_clear) {
            adapter.select(null)
            return true
        }

        return false
    }

    companion object {
        /**
         * The calling screen must listen on this request key and read the WelnoTecParcel under the
         * result key.
         */
        const val LOOK_FILTER_REQUEST_KEY = "LOOK_FILTER_REQUEST_KEY"
        const val LOOK_FILTER_RESULT_KEY = "LOOK_FILTER_RESULT_KEY"
    }
}
