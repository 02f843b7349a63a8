/*
 * Shows a promotion screen for a separate app: a title, a row of bullet points sized to fit their
 * text, and a call-to-action button. After the activity is created, it binds an activity-scoped
 * CallaRiaViewModel, whose view states drive render, and an application-scoped RouterViewModel
 * that handles link routing and the hourly reloads. The button routes its link when the router
 * reports the app installed, and otherwise opens the store page for the app's package. Analytics
 * is tracked when the view is created and on each button tap.
 */
package de.draveria.android.draveria.now

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import de.draveria.android.R
import de.draveria.android.databinding.FragmentCallaRiaAndCollectionBinding
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.di.InjectableOutsideTests
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.android.presentation.fragments.WwNowInfoSectionWidthCalculator
import de.draveria.android.transport.CallaRiaClickEvent
import de.draveria.domain.analytics.Analytics
import de.draveria.domain.home.CallaRiaRouter
import de.draveria.domain.draveria.now.CallaRiaViewState
import de.draveria.shared.inflate
import de.draveria.shared.base.ViewModelFragment

class CallaRiaFragment : ViewModelFragment(), InjectableOutsideTests {
    lateinit var callaRiaRouter: CallaRiaRouter
    lateinit var analytics: Analytics

    private lateinit var routerViewModel: RouterViewModel
    private lateinit var viewModel: CallaRiaViewModel

    lateinit var binding: FragmentCallaRiaAndCollectionBinding

    /**
     * Set in onAttach and at each reload in onResume, so the hour is counted from the later of the
     * two.
     */
    private var attachTimeMillis = 0L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachTimeMillis = System.currentTimeMillis()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCallaRiaAndCollectionBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reload once more than an hour has passed since the fragment was attached or last reloaded
        if (System.currentTimeMillis() - attachTimeMillis > 3600000L) {
            // Example: attached at minute 0, a resume at minute 30 does nothing, and one at minute
            // 61 reloads and moves the mark to 61, so the next reload needs a resume after minute
            // 121.
            attachTimeMillis = System.currentTimeMillis()
            routerViewModel.loadUrl()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.heroImage.setImageResource(R.drawable.callaria)
        analytics.trackBrand("CallaRia", "index")
        analytics.trackLanding()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViewModels()
    }

    /**
     * The store link is built by filling the package name into the google_play_uri format string,
     * and it is opened with ACTION_VIEW.
     */
    private fun openPlayStore() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    getString(
                        R.string.google_play_uri,
                        getString(R.string.draveria_now_package_name)
                    )
                )
            )
        )
    }

    private fun setupCtaButton(cta: String) {
        // render calls this for every state with data, so each call replaces the previous listener
        // instead of adding one; the open count and tracking run before the install check, so they
        // count every tap whether or not the app is installed.
        binding.actionButton.setOnClickListener {
            callaRiaRouter.incrementOpenAppCount()
            analytics.trackNext()
            EventBusWrapper.getInstance().post(CallaRiaClickEvent())
            // Without a context the fragment is not attached, so neither routing nor startActivity
            // is attempted.
            if (context != null) {
                if (callaRiaRouter.isCallaRiaInstalled()) {
                    routerViewModel.processUrl(cta)
                } else {
                    openPlayStore()
                }
            }
        }
    }

    private fun measureBulletWidth(view: TextView): Int {
        // Measuring with UNSPECIFIED gives the text's natural width, not bounded by the parent,
        // before the icon width is added.
        view.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        return WwNowInfoSectionWidthCalculator.addIconWidth(
            checkNotNull(context) { "Context cannot be null" },
            view.measuredWidth
        )
    }

    override fun initViews() = Unit

    fun setupViewModels() {
        // Scoped to the activity, so the state outlives this fragment's view; observing with
        // viewLifecycleOwner needs the view from onCreateView, which is why this runs from
        // onActivityCreated.
        viewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity(),
            CallaRiaViewModel::class.java
        ).also {
            it.observeViewState().observe(viewLifecycleOwner, Observer { viewState ->
                viewState?.let(this::render)
            })
        }
        // Scoped to the application object, so this fragment gets the router shared at that scope;
        // onResume relies on it being set before it runs.
        routerViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            RouterViewModel::class.java
        )
        viewModel.loadUrl()
    }

    fun render(viewState: CallaRiaViewState) {
        binding.secondaryLoadingBar.visibility =
            if (viewState.loading) View.VISIBLE else View.GONE

        // Clearing first keeps bullets from piling up when several states with data arrive in a
        // row.
        binding.contentLayout?.removeAllViews()

        viewState.callaRia?.let {
            binding.titleText.text = it.title

            // With fewer than two bullets nothing is added and the layout keeps the width it last
            // had; with three bullets, three measured widths go to calculateSectionWidth.
            if (it.bulletPoints.size >= 2) {
                val bulletPointWidths = mutableListOf<Int>()
                it.bulletPoints.forEach { bulletPoint ->
                    val bulletPointView = binding.contentLayout.inflate(
                        R.layout.item_shop_bullet_point
                    ) as TextView
                    bulletPointView.text = bulletPoint
                    bulletPointWidths.add(measureBulletWidth(bulletPointView))
                    binding.contentLayout.addView(bulletPointView)
                }

                binding.contentLayout.layoutParams.width =
                    WwNowInfoSectionWidthCalculator.calculateSectionWidth(
                        checkNotNull(context) { "Context cannot be null" },
                        bulletPointWidths
                    )
            }

            binding.actionButton.text = it.ctaLabel
            setupCtaButton(it.ctaLink.orEmpty())
        }
    }
}
