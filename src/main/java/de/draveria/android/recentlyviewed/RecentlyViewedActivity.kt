/*
 * Shows the list of recently viewed products and sends user input to
 * RecentlyViewedProductsViewModel as actions. onCreate builds the views first, then obtains the
 * view model and observes its viewState. Each state is rendered into the adapter, the visibility
 * of the list, the empty and loading views, and the error card. Scrolling near the end dispatches
 * LoadNextPage, the clear menu item dispatches ClearRecentlyViewedProducts, and row clicks
 * dispatch an action and then open the product through routerViewModel.
 */
package de.draveria.android.recentlyviewed

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import de.draveria.android.FontUtils
import de.draveria.android.R
import de.draveria.android.base.ClubErrorCardHandler
import de.draveria.android.databinding.ActivityRecentlyViewedProductsBinding
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.domain.recentlyviewed.ClearRecentlyViewedProducts
import de.draveria.domain.recentlyviewed.GetRecentlyViewedProducts
import de.draveria.domain.recentlyviewed.LoadNextPage
import de.draveria.domain.recentlyviewed.RecentlyViewedProductsViewState
import de.draveria.domain.recentlyviewed.RvpButtonClicked
import de.draveria.domain.recentlyviewed.RvpCellClicked
import de.draveria.domain.recentlyviewed.RvpImageClicked
import de.draveria.shared.base.showErrorCard
import de.draveria.shared.inflateLayout
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.view.OnPageReachThreshold
import javax.inject.Inject

class RecentlyViewedActivity : ClubBaseActivity(), ClubErrorCardHandler, RvpRowInterface {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var rvpViewModel: RecentlyViewedProductsViewModel
    /**
     * Created together with the activity and given the activity as its row interface, so every row
     * click comes back to the three on…Clicked methods below.
     */
    private val adapter: RecentlyViewedAdapter = RecentlyViewedAdapter(this)

    lateinit var binding: ActivityRecentlyViewedProductsBinding

    private lateinit var scrollListener: OnPageReachThreshold<LinearLayoutManager>

    /**
     * The binding must be inflated and set as content before initViews uses it. initViews then
     * runs before initViewModel, so the adapter and views exist before any state is rendered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentlyViewedProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        initViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.rvp, menu)
        FontUtils.applyToMenu(this, menu)
        menu.findItem(R.id.clear)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home navigates back and clear asks the view model to empty the list; both return true, and
     * every other item is left to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navigateBack()
            R.id.clear -> rvpViewModel.dispatch(ClearRecentlyViewedProducts)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // scrollListener is a lateinit set in initViews during onCreate, which Android runs before
        // onStart, so it is always assigned here.
        trackDisposable(scrollListener.loadNextPage.w {
            rvpViewModel.dispatch(LoadNextPage)
        })
    }

    /**
     * The observer is registered before initialize runs, and onViewModelReady is called last.
     */
    private fun initViewModel() {
        rvpViewModel = viewModelHelper.obtain<RecentlyViewedProductsViewModel>(provideViewModelFactory(), this, RecentlyViewedProductsViewModel::class.java)
        rvpViewModel.viewState.observe(this) {
            render(it)
        }
        rvpViewModel.initialize()
        onViewModelReady()
    }

    private fun initViews() {
        binding.toolbar.apply {
            setTitle(R.string.recently_viewed)
            setSupportActionBar(this)
            supportActionBar?.s(true)
            FontUtils.applyToToolbar(this)
        }
        val layoutManager = LinearLayoutManager(this)
        binding.rvpRecyclerView.apply {
            this.layoutManager = layoutManager
            // The footer is added to the adapter before the adapter is attached to the
            // RecyclerView.
            this@RecentlyViewedActivity.adapter.addFooter(inflateLayout(this, R.layout.item_recently_viewed_product_footer))
            adapter = this@RecentlyViewedActivity.adapter
        }
        binding.rvpEmptyCta.setDebouncedClickListener {
            navigateBack()
        }
        // Shares the layout manager with the RecyclerView and is configured with a display
        // threshold of 5 items.
        scrollListener = OnPageReachThreshold(
            linearLayoutManager = layoutManager,
            displayThresholdItemCount = 5
        ).apply {
            binding.rvpRecyclerView.m(this)
        }
    }

    /**
     * Example: with no products and isLoading true, the list and the empty group are hidden and
     * loadingView is shown. With no products and isLoading false, the empty group appears instead.
     */
    fun render(newState: RecentlyViewedProductsViewState) {
        adapter.setProducts(newState.products)
        val isEmpty = newState.products.isEmpty()
        binding.rvpRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.rvpEmptyGroup.visibility = if (!newState.isLoading && isEmpty) View.VISIBLE else View.GONE
        binding.loadingView.visibility = if (newState.isLoading) View.VISIBLE else View.GONE
        // The next-page indicator needs both isLoadingNextPage and hasNextPage; if either is false
        // it stays hidden.
        binding.loadingNextView.visibility =
            if (newState.isLoadingNextPage && newState.hasNextPage) View.VISIBLE else View.GONE
        showErrorCard(this, newState.error)
    }

    /**
     * Called from the error card; it dispatches a fresh GetRecentlyViewedProducts so the list
     * loads again.
     */
    override fun retry() {
        rvpViewModel.dispatch(GetRecentlyViewedProducts())
    }

    override fun provideViewModelFactory() = viewModelFactory

    /**
     * All three click handlers open the same product and differ only in which action they dispatch
     * first.
     */
    override fun onCellClicked(product: RecentlyViewedProduct) {
        rvpViewModel.dispatch(RvpCellClicked)
        routerViewModel.openProduct(product)
    }

    override fun onImageClicked(product: RecentlyViewedProduct) {
        rvpViewModel.dispatch(RvpImageClicked)
        routerViewModel.openProduct(product)
    }

    override fun onButtonClicked(product: RecentlyViewedProduct) {
        rvpViewModel.dispatch(RvpButtonClicked)
        routerViewModel.openProduct(product)
    }
}
