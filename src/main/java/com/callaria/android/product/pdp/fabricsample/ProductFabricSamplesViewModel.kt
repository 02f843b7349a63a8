/*
 * Drives the fabric samples form by turning actions into validation, a network submit and
 * analytics events. handleAction sends ValidateFabricSampleForm to validateSamples, which
 * dispatches SubmitForm only when the mapper returns FabricSampleFormEmpty. handleAction sends
 * SubmitForm to submitForm, which posts the form and dispatches FabricSamplesSubmitSuccess or, for
 * field errors, ShowFabricSamplesSubmitError. The lazily built FabricSamplesReducer is handed to
 * the base class through getReducer.
 */
package com.callaria.android.product.pdp.fabricsample

import app.analytics2.AnalyticsTracker
import app.catalog.FabricSample
import app.fabric.ui.FabricSampleMapper
import app.form.FabricFormInputPair
import app.form.FabricSampleFormEmpty
import app.form.FabricSampleFormNotValid
import app.form.FabricSamplesAction
import app.form.FabricSamplesReducer
import app.form.FabricSamplesSubmitSuccess
import app.form.FabricSamplesViewState
import app.form.FillFabricSamplesForm
import app.form.ShowFabricSampleFormNotValid
import app.form.ShowFabricSamplesSubmitError
import app.form.SubmitForm
import app.form.ValidateFabricSampleForm
import com.callaria.android.domain.product.pdp.PostFabricSamplesRequestUseCase
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.base.exceptions.ValidationFieldError
import io.reactivex.rxjava3.exceptions.CompositeException
import logging.Logger

class ProductFabricSamplesViewModel(private val fabricSamplesValidator: FabricSampleMapper,
                                    private val postFabricSampleUseCase: PostFabricSamplesRequestUseCase,
                                    private val analytics: AnalyticsTracker) : ActionViewModel<FabricSamplesViewState, FabricSamplesAction>() {

  /**
   * Built once per view model, so every createInitialState call returns this same instance.
   */
  private val initialState = FabricSamplesViewState()

  override fun createInitialState(): FabricSamplesViewState =
    initialState

  private val fabricSamplesReducer: FabricSamplesReducer by lazy { FabricSamplesReducer() }

  override fun getReducer() = fabricSamplesReducer

  override fun handleAction(state: FabricSamplesViewState, action: FabricSamplesAction) {
    // Any other action, FillFabricSamplesForm and the error actions included, triggers nothing
    // here.
    when (action) {
      is ValidateFabricSampleForm -> validateSamples(action.selectedSamples, action.orderForm, action.simpleSku)
      is FabricSamplesSubmitSuccess -> analytics.trackSkuWishlist(action.simpleSku)
      is SubmitForm -> submitForm(action.selectedSamples, action.orderForm, action.simpleSku)
      else -> {
      }
    }
  }

  private fun submitForm(selectedSamples: List<FabricSample>, orderForm: List<FabricFormInputPair>,
                         simpleSku: String) {
    Logger.info("Form submit executed")
    // The use case gets the form inputs and the selected samples as one Pair, orderForm first.
    // addDisposable registers the subscription.
    addDisposable(postFabricSampleUseCase.execute(orderForm to selectedSamples)
        .subscribe({
          dispatch(FabricSamplesSubmitSuccess(simpleSku))
        }, {
          // Only a CompositeException produces an error action, and it carries just the
          // ValidationFieldError members, which may be an empty list. Any other failure is only
          // logged.
          if (it is CompositeException) {
            val fieldsErrors = it.exceptions
                .filter { e -> e is ValidationFieldError }
                .map { e -> e as ValidationFieldError }
            dispatch(ShowFabricSamplesSubmitError(fieldsErrors))
          }
          Logger.error(it)
        }))
  }

  private fun validateSamples(selectedSamples: List<FabricSample>, orderForm: List<FabricFormInputPair>,
                              simpleSku: String) {
    val validationState = fabricSamplesValidator.map(selectedSamples,
        orderForm)
    // FabricSampleFormEmpty leads straight to submission with the same inputs, while
    // FabricSampleFormNotValid is wrapped for display.
    dispatch(when (validationState) {
      is FabricSampleFormEmpty -> SubmitForm(selectedSamples, orderForm, simpleSku)
      is FabricSampleFormNotValid -> ShowFabricSampleFormNotValid(validationState)
    })
    // Color selection is tracked on every validation, whether or not the form passes.
    analytics.trackColorSelect(simpleSku)
  }

  override fun loadUrl(url: String) {
  }

  fun loadFabricSamples(fabricSamplesDataParcel: ProductFabricSamplesDataParcel,
                        productSku: String) {
    // The parcel is turned back into domain data and paired with the product sku before dispatch.
    dispatch(FillFabricSamplesForm(fabricSamplesDataParcel.toSamplesData(), productSku))
  }
}
