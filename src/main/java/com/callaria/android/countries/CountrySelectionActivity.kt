/*
 * Lets the user pick a shop country and sends each choice to CountrySelectionViewModel as an
 * action, then renders the view state it emits. Taps on country views dispatch
 * SaveSelectedCountry. The "other languages" view dispatches ShowBelgiumVariantSheetAction, and a
 * state that asks for the sheet opens ChooseBelgiumLanguageBottomSheet. Closing that sheet
 * dispatches ResetCountryAction. When a state carries a country, MainActivity is started. In debug
 * builds, long presses select the same countries with the local-environment flag set.
 */
package com.callaria.android.countries

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.children
import app.binding2.ProgressDetailBinding
import app.countries.CountrySelectionViewModel
import app.countries.CountrySelectionViewState
import app.countries.ResetCountryAction
import app.countries.SaveSelectedCountry
import app.countries.ShowBelgiumVariantSheetAction
import resources.PanelBinding as TransitionAnimations
import app.ui.SnackbarHelper
import app.ui.util.IntentFactory
import com.callaria.android.domain.countries.Country
import com.callaria.android.main.MainActivity
import de.draveria.shared.base.one.OneSharedBaseActivity
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.isEspressoPresent
import config.ConfigWrapper
import javax.inject.Inject

class CountrySelectionActivity : OneSharedBaseActivity() {
    @Inject
    lateinit var configWrapper: ConfigWrapper

    override val appSpace: AppSpace = AppSpace.SHOP

    private lateinit var viewModel: CountrySelectionViewModel
    /**
     * Observed with this activity as the lifecycle owner, so renderViewState runs for each emitted
     * state on this activity's lifecycle.
     */
    override fun onInitialize(savedInstanceState: Bundle?) {
        viewModel =
            viewModelBuilder.get(viewModelFactory, this, CountrySelectionViewModel::class.java)
        viewModel.observeViewState().observe(this) { renderViewState(it) }
    }

    /**
     * Created on first access, which is in onCreate when the dismiss listener is attached. That
     * one instance is reused for every later show.
     */
    val belgiumDialog: ChooseBelgiumLanguageBottomSheet by lazy {
        ChooseBelgiumLanguageBottomSheet(this) { selectCountry(it) }
    }

    lateinit var binding: ProgressDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initLongPressIfDebug()
        bindClickListeners()

        // Phones are locked to portrait; tablets keep whatever orientation they are in.
        if (!configWrapper.isTablet) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Runs however the sheet closes, so ResetCountryAction is dispatched after a pick as well
        // as after a cancel.
        belgiumDialog.setOnDismissListener(::onBelgiumDialogDismissed)
    }

    private fun openMainActivity() {
        val intent = IntentFactory.create(this, MainActivity::class.java)
        startActivity(intent)
        // Called right after startActivity so these animations apply to that transition.
        overridePendingTransition(TransitionAnimations.enterTransition, TransitionAnimations.exitTransition)
    }

    private fun onBelgiumDialogDismissed(di: DialogInterface) {
        viewModel.dispatch(ResetCountryAction)
    }

    /**
     * Plain taps use the default false; only the debug long-press handlers pass true.
     */
    fun selectCountry(country: Country, isLocalEnvironmentEnabled: Boolean = false) {
        viewModel.dispatch(SaveSelectedCountry(country, isLocalEnvironmentEnabled))
    }

    /**
     * The binding's view names don't match the countries. This mapping, mirrored in
     * bindLongClickListeners, is what ties each view to its country. For example, caption selects
     * GERMANY.
     */
    private fun bindClickListeners() {
        binding.run {
            caption.setOnClickListener(::onGermanyClicked)
            subtitle.setOnClickListener(::onItalyClicked)
            valueB.setOnClickListener(::onNetherlandsClicked)
            labelB.setOnClickListener(::onPolandClicked)
            footerC.setOnClickListener(::onSwitzerlandClicked)
            value.setOnClickListener(::onFranceClicked)
            footerB.setOnClickListener(::onSpainClicked)
            title.setOnClickListener(::onOtherLanguagesClicked)
            title2.setOnClickListener(::onCzechClicked)
            footerA.setOnClickListener(::onSlovakiaClicked)
        }
    }

    private fun onSpainClicked(view: View) {
        selectCountry(Country.SPAIN)
    }

    /**
     * Doesn't select anything directly: the sheet only opens once the view model reports
     * showBelgiumVariantSheet.
     */
    private fun onOtherLanguagesClicked(view: View) {
        viewModel.dispatch(ShowBelgiumVariantSheetAction)
    }

    private fun onCzechClicked(view: View) {
        selectCountry(Country.CZECH)
    }

    private fun onSlovakiaClicked(view: View) {
        selectCountry(Country.SLOVAKIA)
    }

    private fun onGermanyClicked(view: View) {
        selectCountry(Country.GERMANY)
    }

    private fun onItalyClicked(view: View) {
        selectCountry(Country.ITALY)
    }

    private fun onNetherlandsClicked(view: View) {
        selectCountry(Country.NETHERLANDS)
    }

    private fun onPolandClicked(view: View) {
        selectCountry(Country.POLAND)
    }

    private fun onSwitzerlandClicked(view: View) {
        selectCountry(Country.SWITZERLAND)
    }

    private fun onFranceClicked(view: View) {
        selectCountry(Country.FRANCE)
    }

    private fun initLongPressIfDebug() {
        // In release builds, long presses stay unbound and no hint toast is shown.
        if (!configWrapper.isDebugBuild()) return

        bindLongClickListeners()
        showLongPressHint()
    }

    private fun bindLongClickListeners() {
        // Long presses are not bound while Espresso is present
        if (isEspressoPresent()) return

        // The same views as bindClickListeners except title, so "other languages" has no
        // long-press variant.
        binding.run {
            caption.setOnLongClickListener(::onGermanyLongClicked)
            subtitle.setOnLongClickListener(::onItalyLongClicked)
            valueB.setOnLongClickListener(::onNetherlandsLongClicked)
            labelB.setOnLongClickListener(::onPolandLongClicked)
            footerC.setOnLongClickListener(::onSwitzerlandLongClicked)
            value.setOnLongClickListener(::onFranceLongClicked)
            footerB.setOnLongClickListener(::onSpainLongClicked)
            title2.setOnLongClickListener(::onCzechLongClicked)
            footerA.setOnLongClickListener(::onSlovakiaLongClicked)
        }
    }

    /**
     * Returning true marks the long press as consumed, so no ordinary click, and no second
     * SaveSelectedCountry without the flag, follows it.
     */
    private fun onGermanyLongClicked(view: View): Boolean =
        selectCountry(Country.GERMANY, true).let { true }

    private fun onItalyLongClicked(view: View): Boolean =
        selectCountry(Country.ITALY, true).let { true }

    private fun onNetherlandsLongClicked(view: View): Boolean =
        selectCountry(Country.NETHERLANDS, true).let { true }

    private fun onPolandLongClicked(view: View): Boolean =
        selectCountry(Country.POLAND, true).let { true }

    private fun onSwitzerlandLongClicked(view: View): Boolean =
        selectCountry(Country.SWITZERLAND, true).let { true }

    private fun onFranceLongClicked(view: View): Boolean =
        selectCountry(Country.FRANCE, true).let { true }

    private fun onSpainLongClicked(view: View): Boolean =
        selectCountry(Country.SPAIN, true).let { true }

    private fun onCzechLongClicked(view: View): Boolean =
        selectCountry(Country.CZECH, true).let { true }

    private fun onSlovakiaLongClicked(view: View): Boolean =
        selectCountry(Country.SLOVAKIA, true).let { true }

    private fun showLongPressHint() {
        Toast.makeText(
            this,
            "Use long press on country flags to access local environments",
            Toast.LENGTH_LONG
        ).show()
    }

    fun renderViewState(viewState: CountrySelectionViewState) {
        with(binding) {
            progress.visibility = if (viewState.loading) View.VISIBLE else View.GONE

            // Only direct children of container are toggled. While loading is true they ignore
            // taps, so a second selection can't be sent mid-save.
            for (v in container.children) {
                v.isClickable = !viewState.loading
            }
        }

        // A non-null country in the state is the signal to leave for MainActivity.
        if (viewState.country != null) {
            openMainActivity()
        }

        // Anchored on the caption view; a null error shows nothing.
        viewState.error?.let { SnackbarHelper.showText(binding.caption, it) }

        if (viewState.showBelgiumVariantSheet) {
            // Goes through the sheet's own show, which also expands it fully.
            belgiumDialog.show()
        }
    }
}
