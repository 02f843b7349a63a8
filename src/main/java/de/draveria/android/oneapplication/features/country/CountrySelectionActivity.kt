/*
 * Lets the user choose a country, a language variant or a debug environment at app start.
 * onInitialize gets the CountryViewModel, observes its view states and navigation actions, and
 * only then asks it to load. List clicks become CountrySelectionAction values sent to the view
 * model, which answers with navigation actions that open one of two main screens or a bottom sheet
 * of language variants. A variant picked in that sheet is sent back as another action. Each view
 * state is mapped to list items and the progress bar follows the loading flag. renderState uses
 * binding, which onCreate sets; LiveData observed with this activity as owner delivers values only
 * once it is started.
 */
package de.draveria.android.oneapplication.features.country

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.campaign2.DimenRes
import app.campaign2.ResourceIdsSecondary
import app.locale.config.LocaleConfigMapper
import com.callaria.android.main.MainActivity
import country.list.CountryListAdapter
import country.list.CountrySpacingDecoration
import country.selection.CountryNavigationAction
import country.selection.CountrySelectionAction
import country.selection.CountrySelectionViewState
import country.viewmodel.CountryViewModel
import countryselection.CountryItem
import countryselection.DebugEnvironmentItem
import countryselection.LanguageItem
import countryselection.SelectionItem
import de.draveria.android.oneapplication.databinding.ActivityCountrySelectionBinding
import de.draveria.android.oneapplication.features.country.variant.LanguageVariantSelectionBottomSheet
import de.draveria.shared.base.one.LocalizedBaseActivity
import de.draveria.shared.domain.locale.country.AppCountry
import de.draveria.shared.domain.locale.language.AppLanguage
import de.draveria.shared.domain.space.AppSpace

class CountrySelectionActivity : LocalizedBaseActivity() {

    companion object Launcher {

        fun newIntent(context: Context): Intent {
            return Intent(context, CountrySelectionActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK removes the existing task, so this screen becomes its
                // only activity and back does not return to earlier screens.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }

    override val appSpace: AppSpace = AppSpace.UNKNOWN

    private lateinit var viewModel: CountryViewModel

    lateinit var binding: ActivityCountrySelectionBinding

    /**
     * Created on first use in setupRecyclerView; each click is routed to dispatchItemClick.
     */
    private val adapter by lazy {
        CountryListAdapter(::dispatchItemClick)
    }
    private val listItemsMapper by lazy { LocaleConfigMapper(this) }

    override fun onInitialize(savedInstanceState: Bundle?) {
        viewModel = viewModelBuilder.get(viewModelFactory, this, CountryViewModel::class.java)

        viewModel.observeViewState().observe(this) { viewState ->
            viewState?.let(::renderState)
        }
        viewModel.navigationActions().observe(this, ::dispatchEvent)

        viewModel.load()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountrySelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        // Column count comes from an integer resource.
        val layoutManager = GridLayoutManager(this, recyclerView.resources.getInteger(ResourceIdsSecondary.gridSpanCount))
        recyclerView.layoutManager = layoutManager

        // Pixel offset truncates the dimension to whole pixels before the decoration gets it.
        val spacing = recyclerView.resources.getDimensionPixelOffset(DimenRes.gridSpacing)
        val decoration = CountrySpacingDecoration(spacing)
        recyclerView.addItemDecoration(decoration)

        recyclerView.adapter = adapter
    }

    private fun dispatchItemClick(item: SelectionItem) = when (item) {
        is CountryItem -> viewModel.dispatch(
            CountrySelectionAction.ProcessCountryClick(item.sourceDataObject, item.languages),
        )
        is DebugEnvironmentItem -> {
            // The toast is shown and the environment is still dispatched to the view model.
            Toast.makeText(this, "Not implemented - AND-7551", Toast.LENGTH_LONG).show()
            viewModel.dispatch(CountrySelectionAction.SelectAppEnvironment(item.sourceDataObject))
        }
    }

    /**
     * Called by the bottom sheet when a language variant is picked.
     */
    private fun dispatchVariantSelected(item: LanguageItem) {
        viewModel.dispatch(CountrySelectionAction.SelectLanguage(item.sourceDataObject))
    }

    private fun dispatchEvent(action: CountryNavigationAction) {
        when (action) {
            CountryNavigationAction.NavigateToShopHome ->
                startActivity(MainActivity.createIntent(this))
            // Fully qualified because another MainActivity is imported.
            CountryNavigationAction.NavigateToDragonfly ->
                startActivity(de.draveria.android.dragonfly.ui.main.MainActivity.createIntent(this))
            is CountryNavigationAction.NavigateToLanguageVariantSelectionSheet -> {
                showMultipleVariantsSheet(action.country, action.languages)
            }
        }
    }

    private fun showMultipleVariantsSheet(country: AppCountry, languages: List<AppLanguage>) {
        // Builds one list item per language of the chosen country.
        val languageItems = listItemsMapper.buildLanguages(country, languages)
        val bottomSheet = LanguageVariantSelectionBottomSheet(
            languageVariants = languageItems,
            onLanguageSelected = ::dispatchVariantSelected,
        )

        // The tag names the sheet inside the fragment manager.
        bottomSheet.show(supportFragmentManager, "LanguageVariantSelectionBottomSheetTag")
    }

    fun renderState(viewState: CountrySelectionViewState) {
        // GONE also frees the space the bar would take.
        binding.progressBar.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE

        // The whole list is rebuilt from the configuration on each state, and the loading flag
        // goes to the mapper as well.
        val items = listItemsMapper.buildItems(
            countryConfig = viewState.countriesConfiguration,
            isLoading = viewState.isLoading
        )

        adapter.submitList(items)
    }
}
