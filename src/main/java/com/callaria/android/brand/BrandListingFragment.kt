package com.callaria.android.brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import analytics.club.ShopScreen
import app.binding2.ComposeFrameBinding
import app.nav.NavigationDirections
import app.ui.brands.BrandIndexViewModel
import com.callaria.android.base.ShopDeeplinkFragment

class BrandListingFragment : ShopDeeplinkFragment() {

    private var _binding: ComposeFrameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: BrandIndexViewModel

    override fun initViews() {
        super.initViews()
        // lateinit: the content set in onViewCreated reads viewModel, so initViews must have run
        // first.
        viewModel = viewModelBuilder.provide(viewModelFactory, this, BrandIndexViewModel::class.java)
        viewModel.initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ComposeFrameBinding.inflate(inflater, container, false)
        segmentAnalytics.trackScreen(
            ShopScreen.BrandListing
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy while it sits on the
        // back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackPageView("Brand Listing Page", "brands")
        // Ties disposal of the composition to the fragment's view lifecycle, not the fragment's
        // own, matching the binding's lifetime.
        binding.compose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.compose.setContent {
            BrandListingScreen(
                viewState = viewModel.observeViewState().observeAsState(),
                brandSelected = {
                    findNavController().navigate(
                        NavigationDirections.plpAction(
                            deeplink = it.link
                        )
                    )
                },
                updateViewState = {
                    viewModel.loadBrands()
                },
                navigateUp = {
                    findNavController().d0()
                }
            )
        }
    }
}
