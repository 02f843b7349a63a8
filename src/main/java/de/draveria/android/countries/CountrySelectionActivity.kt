/*
 * Shows a grid of countries and lets the user switch the app's country and locale, finishing with
 * a result once the view model reports the outcome. Taps come from CountrySelectionAdapter into
 * onCountrySelected, which saves a host, opens a host dialog or a language sheet, or reaches
 * onLocaleChanged to dispatch ChangeLocaleAction and update the locale manager. The view model's
 * state comes back through renderViewState, which drives the loading views, the list contents, the
 * auto-translation switch and the final finish. viewModel is lateinit and assigned only in
 * initViewModels, so the switch listener and renderViewState depend on that having run first.
 */
package de.draveria.android.countries

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.campaign2.AnimationRes
import app.campaign2.DimenRes
import app.campaign2.DrawableRes
import app.campaign2.ResourceIdsSecondary
import app.countries3.CountriesViewModel
import app.countries3.CountryItemDecoration
import country.ChangeLocaleAction
import country.Country
import country.CountrySelectionViewState
import country.SetAutoTranslationStatusAction
import country.UpdateInitialAutoTranslationStatusAction
import app.ui.binding.ScreenBinding
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.android.presentation.fragments.ChooseBelgiumLanguageBottomSheet
import de.draveria.android.setupToolbar
import persistence.CountryCodePersistence
import preferences.Preferences
import app.rating2.ConfigureHostDialogFragment
import app.rating2.LocaleChangeListener

class CountrySelectionActivity : ClubBaseActivity(), LocaleChangeListener {

    lateinit var preferences: Preferences
    lateinit var countryCodePersistence: CountryCodePersistence

    private lateinit var binding: ScreenBinding
    private lateinit var viewModel: CountriesViewModel
    private var autoTranslationEnabled = false

    /**
     * The result is set before finishing, and the transition override after finish applies the
     * enter and exit animations to this screen's closing.
     */
    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
        overridePendingTransition(AnimationRes.enter, AnimationRes.exit)
    }

    private fun cancel() {
        finishWithResult(Activity.RESULT_CANCELED)
    }

    /**
     * A country with a host saves it and then falls through to the locale check, while custom and
     * Belgium entries return early and leave the locale choice to the dialog or the sheet. If the
     * chosen code matches the stored one there is nothing to change, so the screen closes with
     * RESULT_CANCELED; for example, with "de" stored, tapping the "de" entry cancels instead of
     * dispatching.
     */
    private fun onCountrySelected(newCountry: Country) {
        val code = newCountry.countryCode

        when {
            newCountry.hasHost -> preferences.saveHost(newCountry.host)
            newCountry.isCustom -> {
                ConfigureHostDialogFragment().show(supportFragmentManager, "ConfigureHostFragment")
                return
            }
            newCountry.isBelgium -> {
                showTwoLanguageVariantsSheet(newCountry.variants)
                return
            }
        }

        val oldCountryCode = countryCodePersistence.load()
        if (oldCountryCode != code) {
            onLocaleChanged(code)
        } else {
            cancel()
        }
    }

    /**
     * Lazy, so the adapter is built the first time onCreate assigns it to the recycler.
     */
    private val shopAdapter by lazy {
        CountrySelectionAdapter(this) { country: Country -> onCountrySelected(country) }
    }

    private fun CountrySelectionActivity.setupViews(binding: ScreenBinding) = binding.run {
        countriesAutoTranslationSwitch.isVisible = false
        countriesAutoTranslationSwitch.setOnCheckedChangeListener(autoTranslationListener)
        countriesAutoTranslationAttribution.isVisible = false
        // Consumes clicks so they don't reach the views below
        translationBlockingLoadingLayout.setOnClickListener { }
    }

    /**
     * Kept in a field so renderViewState can detach and reattach the same instance around
     * programmatic changes.
     */
    private val autoTranslationListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.dispatch(
            SetAutoTranslationStatusAction(
                isActive = isChecked
            )
        )
    }

    /**
     * The sheet's chosen locale goes through onLocaleChanged, the same path as a direct pick.
     */
    private fun showTwoLanguageVariantsSheet(variants: List<Country>) {
        ChooseBelgiumLanguageBottomSheet(this, variants) { locale: String ->
            onLocaleChanged(locale)
        }.show()
    }

    /**
     * The action is dispatched before the locale manager is updated; success or failure comes back
     * later as state in renderViewState.
     */
    override fun onLocaleChanged(newLocale: String) {
        viewModel.dispatch(
            ChangeLocaleAction(
                newLocale = newLocale
            )
        )
        localeManager().updateLocale(newLocale)
    }

    override fun initViewModels(savedInstanceState: Bundle?) {
        viewModel =
            viewModelProvider().create(viewModelFactory(), this, CountriesViewModel::class.java)
        // Null states are skipped, so only real states reach renderViewState.
        viewModel.observeViewState().observe(this) { newState: CountrySelectionViewState? ->
            newState?.let { renderViewState(newState) }
        }

        viewModel.init()
    }

    override fun onBackPressed() {
        cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(AnimationRes.enter, AnimationRes.exit)

        binding = ScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The column count comes from an integer resource, so the grid width can differ per
        // configuration.
        binding.countriesRecycler.layoutManager = GridLayoutManager(
            this,
            resources.getInteger(ResourceIdsSecondary.countryColumns)
        )
        binding.countriesRecycler.addItemDecoration(
            CountryItemDecoration(
                itemInset = resources.getDimensionPixelOffset(
                    DimenRes.countryItemSpacing
                )
            )
        )
        binding.countriesRecycler.adapter = shopAdapter
        // The current host label is filled in every time, but shown only when the app config
        // enables custom hosts.
        binding.customHost.isVisible = appConfig().isCustomHostEnabled()
        binding.customHost.text = hostProvider().currentHost()

        setupViews(binding)

        setupToolbar(
            binding.toolbar,
            navigationIcon = DrawableRes.toolbarNavigationIcon
        )
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow is handled like back and cancels the screen.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun renderViewState(viewState: CountrySelectionViewState) {
        viewState.run {
            binding.progressBar.isVisible = isLoading
            // Only the item views currently attached to the recycler are changed, and they become
            // clickable again once loading ends.
            binding.countriesRecycler.children.forEach { it.isClickable = !isLoading }

            shopAdapter.submitList(countries)

            // Both outcomes notify the country change handler; only the result code differs,
            // RESULT_OK on success and RESULT_CANCELED on failure.
            if (isChangeCountrySucceeded) {
                countryChangeHandler().onCountryChanged()
                finishWithResult(Activity.RESULT_OK)
            }
            if (isChangeCountryFailed) {
                countryChangeHandler().onCountryChanged()
                finishWithResult(Activity.RESULT_CANCELED)
            }

            // The initial switch value is applied with the listener removed, so setting isChecked
            // does not send SetAutoTranslationStatusAction back to the view model. A null initial
            // status is then dispatched, so the view model can clear the pending value.
            initialAutoTranslationStatus?.let {
                binding.countriesAutoTranslationSwitch.setOnCheckedChangeListener(null)
                binding.countriesAutoTranslationSwitch.isChecked = it
                binding.countriesAutoTranslationSwitch.setOnCheckedChangeListener(autoTranslationListener)
                autoTranslationEnabled = it
                viewModel.dispatch(
                    UpdateInitialAutoTranslationStatusAction(
                        isActive = null
                    )
                )
            }

            // While a translation downloads, this overlay covers the list, and the empty click
            // listener from setupViews absorbs taps on it.
            binding.translationBlockingLoadingLayout.isVisible = isTranslationDownloadLoading
        }
    }
}
