/*
 * Renders a collection screen whose content comes from an activity-scoped
 * DraveriaCollectionViewModel, and opens links through a RouterViewModel scoped to the
 * application. onActivityCreated sets up both view models, starts observing view state and asks
 * for content with loadUrl. Each state sets the loading bars, the hero image (sized just before it
 * is drawn), the bullet list, the action button and an optional tooltip dialog. An error state
 * then replaces the content with defaults. onResume asks the router view model to reload once an
 * hour has passed.
 */
package de.draveria.android.draveria.collection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import de.draveria.android.R
import de.draveria.android.databinding.FragmentCallaRiaAndCollectionBinding
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.di.InjectableOutsideTests
import de.draveria.android.loadImage
import de.draveria.android.presentation.fragments.WwNowInfoSectionWidthCalculator
import de.draveria.domain.analytics.Analytics
import de.draveria.domain.home.CallaRiaRouter
import de.draveria.domain.draveria.collection.DraveriaCollectionViewState
import de.draveria.shared.base.ViewModelFragment
import de.draveria.shared.getFloatResource
import de.draveria.shared.inflate
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DraveriaCollectionFragment : ViewModelFragment(), InjectableOutsideTests {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var callaRiaRouter: CallaRiaRouter

    lateinit var routerViewModel: RouterViewModel

    /**
     * Fraction of the hero image's parent width that the image takes. Because the value is lazy,
     * it is read once and cached, and it stays 1f if the fragment had no activity at the first
     * read.
     */
    private val imageWidthScale by lazy {
        activity?.resources?.getFloatResource(R.dimen.ww_collection_image_width_scale) ?: 1f
    }

    private lateinit var viewModel: DraveriaCollectionViewModel

    /**
     * Set on attach and reset on each hourly refresh in onResume, so the hour counts from
     * whichever of these happened last.
     */
    private var attachTime = 0L

    lateinit var binding: FragmentCallaRiaAndCollectionBinding

    /**
     * This runs for every state that has content, and each call replaces the previous click
     * listener with one that uses the new link.
     */
    private fun setupCtaClick(url: String) {
        binding.actionButton.setOnClickListener {
            analytics.trackMaintenance()
            callaRiaRouter.incrementOpenAppCount()
            // Routing only happens while the fragment is still attached to a context.
            if (context != null) {
                routerViewModel.processUrl(url)
            }
        }
    }

    /**
     * Called after content is rendered, so on error the default image and label overwrite anything
     * the content set.
     */
    private fun showDefaultContent() {
        binding.heroImage?.setImageResource(R.drawable.draveria_collection)

        binding.contentLayout.visibility = View.GONE

        binding.actionButton.text = getString(R.string.toolbar_draveria_collection)
    }

    private fun showTooltip(text: String) {
        activity?.let { activity ->
            val res = resources
            // The bottom offset adds up the bottom navigation, button height, spacing and side
            // margin, so the tooltip sits above the action button.
            val position = res.getDimensionPixelSize(R.dimen.bottom_navigation_height) +
                    res.getDimensionPixelSize(R.dimen.default_button_height) +
                    res.getDimensionPixelSize(R.dimen.tooltip_spacing) +
                    res.getDimensionPixelSize(R.dimen.callaria_button_side_margin)
            // A new dialog is shown under this tag every time a state carrying a tooltip arrives.
            TooltipDialogFragment.newInstance(text, position)
                    .also {
                        it.show(activity.supportFragmentManager, "TooltipDialog")
                    }
        }
    }

    /**
     * Both view models need requireActivity() and viewLifecycleOwner, so they can only be set up
     * once the view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModels()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachTime = System.currentTimeMillis()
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
        // Refresh once more than an hour has passed since attach or the last refresh
        if (System.currentTimeMillis() - attachTime > TimeUnit.MINUTES.toMillis(60)) {
            attachTime = System.currentTimeMillis()
            routerViewModel.loadUrl()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.visibility = View.GONE

        analytics.trackHomeView()
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the text's natural width. The
     * calculator then adds the icon width. This throws if the fragment is detached.
     */
    private fun measureBulletWidth(view: TextView): Int {
        view.measure(0, 0)

        return WwNowInfoSectionWidthCalculator.addIconWidth(
            context ?: throw IllegalStateException("Context cannot be null"),
            view.measuredWidth
        )
    }

    override fun initViews() = Unit

    /**
     * The tooltip dialog fetches the same activity-scoped view model, so its DismissTooltip
     * dispatch reaches the state observed here. Null states are ignored.
     */
    fun initViewModels() {
        viewModel = viewModelBuilder
            .get(viewModelFactory, requireActivity(), DraveriaCollectionViewModel::class.java)
            .apply {
                observeViewState().observe(viewLifecycleOwner, Observer<DraveriaCollectionViewState> {
                    it?.let { processViewState(it) }
                })
            }

        routerViewModel = viewModelBuilder
            .get(viewModelFactory, requireActivity().application as ViewModelStoreOwner, RouterViewModel::class.java)

        viewModel.loadUrl()
    }

    fun processViewState(viewState: DraveriaCollectionViewState) {
        binding.loadingBar.visibility = if (viewState.loading) View.VISIBLE else View.GONE
        binding.secondaryLoadingBar.visibility = if (viewState.loading) View.VISIBLE else View.GONE

        // Bullet views are rebuilt from scratch each time, so views from an earlier state do not
        // pile up.
        binding.contentLayout.removeAllViews()

        viewState.draveriaCollection?.let { content ->
            with(content) {
                val image = content.image
                val heroImage = binding.heroImage
                // Without an image ratio the hero image cannot be sized, so the fallback drawable
                // is shown instead.
                if (image != null && image.imageRatio() != null
                    && heroImage != null) {
                    val viewTreeObserver = heroImage.viewTreeObserver
                    // The parent's width is only known after layout, so sizing waits for the next
                    // pre-draw. For example, a parent 1000px wide with scale 0.8 and ratio 1.6
                    // gives 800x500.
                    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // Size the image from its parent's width and the image ratio
                            val layoutParent = (binding.heroImage?.parent as? LinearLayout)?.width ?: 0
                            val imageWidth = layoutParent * imageWidthScale

                            // The null check above makes this cast hold, as long as imageRatio()
                            // returns the same value each time.
                            val imageHeight = imageWidth / (image.imageRatio() as Float)

                            binding.heroImage?.layoutParams?.width = imageWidth.toInt()
                            binding.heroImage?.layoutParams?.height = imageHeight.toInt()

                            // The listener removes itself so that sizing runs only once. If the
                            // captured observer is no longer alive, the view's current observer is
                            // used instead.
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.removeOnPreDrawListener(this)
                            } else {
                                heroImage.viewTreeObserver.removeOnPreDrawListener(this)
                            }

                            // Returning true lets this frame draw.
                            return true
                        }
                    })


                    // The image starts loading right away, while the sizing listener runs on the
                    // next pre-draw.
                    binding.heroImage?.loadImage(image.url)
                } else {
                    binding.heroImage?.setImageResource(R.drawable.draveria_collection)
                }

                binding.contentLayout.visibility = View.VISIBLE

                // Bullets are shown only when there are at least two. With zero or one, the
                // content layout is still visible but empty.
                if (bulletPoints.size >= 2) {
                    val bulletPointWidths = mutableListOf<Int>()

                    bulletPoints.forEach { bulletPoint ->
                        (binding.contentLayout.inflate(R.layout.item_shop_bullet_point) as TextView).apply {
                            text = bulletPoint
                            bulletPointWidths.add(measureBulletWidth(this))
                            binding.contentLayout.addView(this)
                        }
                    }

                    // The section width comes from every measured bullet width, so it depends on
                    // all the bullets having been measured in the loop above.
                    binding.contentLayout.layoutParams.width = WwNowInfoSectionWidthCalculator
                        .calculateSectionWidth(
                            context ?: throw IllegalStateException("Context cannot be null"),
                            bulletPointWidths)
                }

                binding.actionButton.text = ctaLabel ?: getString(R.string.toolbar_draveria_collection)
                setupCtaClick(ctaLink.orEmpty())

                // Dismissing the dialog sends DismissTooltip to the shared view model.
                tooltip?.let {
                    showTooltip(it)
                }
            }
        }

        // This check runs after the content block, so an error wins even when content is also
        // present.
        if (viewState.error != null) {
            showDefaultContent()
        }
    }

}
