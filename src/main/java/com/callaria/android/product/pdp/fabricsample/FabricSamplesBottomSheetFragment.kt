/*
 * Shows a list of fabric samples and a sample order form inside a bottom sheet, and sends sample
 * toggles and form submissions to ProductFabricSamplesViewModel. setupViews reads the argument
 * parcel, starts loading and observes the view state. renderViewState pushes the samples into the
 * adapter, rebuilds the form only when its fields change, refreshes error display and can switch
 * to a success screen. fabricInputs links each input row to its view; it is filled by renderForm
 * and read by validation highlighting, input collection and the structure check. Sample clicks go
 * through sampleSubject, which is subscribed in onStart, while the submit button dispatches
 * ValidateFabricSampleForm.
 */
package com.callaria.android.product.pdp.fabricsample

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.catalog.FabricForm
import app.catalog.FabricFormField
import app.catalog.FabricFormRowSelectOption
import app.catalog.FabricFormRowSelection
import app.catalog.FabricFormRowSubmit
import app.catalog.FabricFormRowText
import app.binding2.ProductDetailBinding
import app.fabric.ui.FabricSampleAdapter
import app.form.FabricSampleAdapterItem
import app.form.FabricSampleFormNotValid
import app.form.FabricSampleFormState
import app.form.FabricFormInputPair
import app.form.FabricSamplesViewState
import app.form.SampleSelected
import app.form.ValidateFabricSampleForm
import app.ui.errorWithoutMessage
import app.widget.StringArrayAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import de.draveria.shared.inflate
import de.draveria.shared.isVisibleIn
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.base.SharedViewModelBottomSheetDialogFragment
import de.draveria.shared.domain.base.exceptions.ValidationFieldError
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Bottom sheet whose content switches between the form (child 0 of contentAnimator) and the
 * success screen (child 1).
 */
class FabricSamplesBottomSheetFragment : SharedViewModelBottomSheetDialogFragment() {
    /**
     * Assigned in setupViews. The onStart subscription and the submit handler both read it, so
     * they rely on setupViews having run first.
     */
    private lateinit var fabricSamplesViewModel: ProductFabricSamplesViewModel
    private var _binding: ProductDetailBinding? = null
    /**
     * Holds one entry per text or selection row, in form order. Submit rows are left out, and
     * hasFormStructureChanged depends on that when it counts entries.
     */
    private val fabricInputs: MutableList<Pair<FabricFormField, View>> = mutableListOf()
    /**
     * Holds every view added to the form container, including submit buttons, so a rebuild can
     * remove exactly those views.
     */
    private val formViews: MutableList<View> = mutableListOf()
    /**
     * Stops a second state callback from being added each time the success state is rendered. It
     * is reset with the view because a new view brings a new behavior.
     */
    private var successSheetCallbackAdded = false
    /**
     * The adapter emits toggled sample items here, and onStart forwards them to the view model.
     */
    private val sampleSubject: PublishSubject<FabricSampleAdapterItem> = PublishSubject.create()
    /**
     * Throws between onDestroyView and the next onCreateView.
     */
    val binding: ProductDetailBinding get() = _binding!!
    /**
     * A missing argument becomes an empty string. That value is what ValidateFabricSampleForm
     * receives.
     */
    private val simpleSku: String by lazy { arguments?.getString("FABRIC_DATA_SIMPLE_SKU") ?: "" }
    /**
     * Passed to loadFabricSamples. A missing argument becomes an empty string.
     */
    private val productSku: String by lazy { arguments?.getString("FABRIC_DATA_PRODUCT_SKU") ?: "" }

    companion object Factory {

        /**
         * Null SKUs are not put into the bundle, so the lazy SKU properties fall back to an empty
         * string.
         */
        fun newInstance(
            data: ProductFabricSamplesDataParcel,
            productSimpleSku: String?,
            productSku: String?
        ): FabricSamplesBottomSheetFragment {
            return FabricSamplesBottomSheetFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("FABRIC_DATA", data)
                if (productSimpleSku != null) {
                    bundle.putString("FABRIC_DATA_SIMPLE_SKU", productSimpleSku)
                }
                if (productSku != null) {
                    bundle.putString("FABRIC_DATA_PRODUCT_SKU", productSku)
                }
                arguments = bundle
            }
        }
    }

    /**
     * Shares sampleSubject so that item clicks inside the adapter reach this fragment.
     */
    private val fabricAdapter: FabricSampleAdapter by lazy {
        FabricSampleAdapter(sampleSubject)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProductDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
        // The next view gets a new bottom sheet behavior, so its callback must be added again.
        successSheetCallbackAdded = false
    }

    override fun setupViews() {
        // The parcel is required; without it the sheet cannot load and fails here.
        val dataParcel: ProductFabricSamplesDataParcel =
            arguments?.getParcelable("FABRIC_DATA") ?: throw IllegalStateException("Fabric data not supplied")
        fabricSamplesViewModel = viewModelBuilder.get(viewModelFactory, this, ProductFabricSamplesViewModel::class.java)
        fabricSamplesViewModel.loadFabricSamples(dataParcel, productSku)

        // Observing with viewLifecycleOwner stops state delivery once the view is destroyed,
        // before binding becomes null.
        fabricSamplesViewModel.observeViewState().observe(viewLifecycleOwner, Observer { viewState ->
            renderViewState(viewState)
        })
    }

    /**
     * A null samples list or form leaves what is already shown in place. Validation and the
     * success check run on every state.
     */
    fun renderViewState(viewState: FabricSamplesViewState) {
        viewState.fabricSamples?.let { samples ->
            fabricAdapter.submitList(samples)
        }
        viewState.fabricForm?.let { fabricForm ->
            renderForm(fabricForm)
        }
        updateValidation(
            viewState.formValidationResult,
            viewState.formValidationSubmitResults,
            viewState.fabricSamples,
            viewState.validationInvokedBySubmitForm
        )
        showSuccessScreen(viewState.showSuccessScreen)
    }

    private fun showSuccessScreen(showSuccessScreen: Boolean) {
        if (showSuccessScreen) {
            // The parent of contentAnimator is treated as the sheet. BottomSheetBehavior.from
            // throws if that view's layout params carry no BottomSheetBehavior.
            val contentView: View = binding.contentAnimator.parent as View
            val behavior = BottomSheetBehavior.from(contentView)
            behavior.apply {
                // With a ratio of 0.75, the half-expanded state leaves the sheet at three quarters
                // of the parent height.
                halfExpandedRatio = 0.75f
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                // Every state with showSuccessScreen true comes through here, so the flag keeps
                // the callback count at one.
                if (!successSheetCallbackAdded) {
                    successSheetCallbackAdded = true
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }

                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                // Leaving half-expanded alone stops the callback from setting the
                                // same state again in a loop.
                                BottomSheetBehavior.STATE_HALF_EXPANDED ->
                                    Unit
                                else -> {
                                    // Prevent user from hiding or fully expanding the bottom sheet again
                                    state = BottomSheetBehavior.STATE_HALF_EXPANDED
                                }
                            }
                        }
                    })
                }
            }
            // Child 1 is the success content; renderForm switches back to child 0.
            binding.contentAnimator.displayedChild = 1
        }
    }

    private fun updateValidation(
        inputValidationResult: FabricSampleFormState?,
        submitResult: List<ValidationFieldError>?,
        fabricSamples: List<FabricSampleAdapterItem>?,
        validationInvokedBySubmitForm: Boolean
    ) {
        // Only FabricSampleFormNotValid carries a field list. Any other state gives null, and
        // highlightInvalidFields then leaves the highlights unchanged.
        val validationResults = (inputValidationResult as? FabricSampleFormNotValid)?.validationResults

        // A null list counts as nothing to check. A non-null empty list counts as no sample
        // selected, because all() is true on an empty list.
        val noSampleSelected = fabricSamples != null && fabricSamples.all { !it.isChecked }

        val formErrorStrings = mutableListOf<String>()
        if (noSampleSelected) {
            // Scrolls to the error only when a submit triggered the validation and the error view
            // is not already visible in the scroll view.
            if (validationInvokedBySubmitForm && !binding.fabricFormError.isVisibleIn(binding.fabricSamplesScrollView)) {
                binding.fabricSamplesScrollView.smoothScrollTo(
                    binding.fabricFormError.x.toInt(),
                    binding.fabricFormError.y.toInt()
                )
            }

            // This message is added first, so it wins over any submit error.
            formErrorStrings.add(getString(R.string.fabric_samples_no_sample_selected))
        }

        // Invalid input fields
        highlightInvalidFields(validationResults)

        // All submission errors (either no sample selected or invalid field input)
        val submitError = collectSubmitErrorMessage(submitResult, validationResults)
        if (submitError.isNotBlank()) {
            formErrorStrings.add(submitError)
        }

        // Only the first message is shown. For example, no selected sample plus a field error
        // shows only the no-sample text.
        val formError = formErrorStrings.isNotEmpty()
        val formErrorMessage = formErrorStrings.firstOrNull().orEmpty()

        showFormError(formError, formErrorMessage)
    }

    /**
     * Prefers the error whose identifiers are exactly ["samples"]. Otherwise it takes the first
     * error, highlights its fields and returns its message; it returns an empty string when there
     * is no error.
     */
    private fun collectSubmitErrorMessage(
        submitResult: List<ValidationFieldError>?,
        inputValidationResult: List<FabricFormField>?
    ): String {
        var errorMsg = ""
        val fieldError = submitResult?.firstOrNull { it.fieldIdentifiers == listOf("samples") }
        if (fieldError != null) {
            errorMsg = fieldError.message
        } else {
            // This branch runs only when there is no samples error, so the first error in the list
            // is used.
            val error = submitResult?.minus(fieldError)?.firstOrNull()
            if (error != null) {
                // Maps identifiers to form fields by name and drops identifiers that match no
                // input.
                val fields = error.fieldIdentifiers.mapNotNull { identifier ->
                    fabricInputs.firstOrNull { it.first.name == identifier }
                }
                // Recomputes the error state of every text input from the union of server and
                // local fields. This overrides the highlighting done just before in
                // updateValidation.
                highlightInvalidFields(fields.map { it.first } + (inputValidationResult ?: emptyList()))
                errorMsg = error.message
            }
        }
        return errorMsg
    }

    private fun renderForm(fabricForm: FabricForm) {
        // Keeps the existing views when the fields are unchanged, so typed text and spinner
        // selections survive later states.
        if (!hasFormStructureChanged(fabricForm)) return
        formViews.forEach { binding.fabricFormContainer.removeView(it) }
        formViews.clear()
        fabricInputs.clear()
        // The first row is placed below the error view.
        var previousRowFirstView: View = binding.fabricFormError
        // Cloned from the container so views that are already laid out keep their constraints when
        // the set is applied.
        val constraintSet: ConstraintSet = ConstraintSet().apply {
            clone(binding.fabricFormContainer)
        }

        fabricForm.formRows.forEach { row ->
            val rowViews = mutableListOf<View>()
            row.forEachIndexed { index, formRow ->
                val view: View = when (formRow) {
                    is FabricFormRowText -> addTextComponent(formRow)
                    is FabricFormRowSelection -> addSpinnerComponent(formRow)
                    is FabricFormRowSubmit -> addFormComponentSubmit(formRow)
                }
                // ConstraintSet addresses views by id, so each generated view needs a unique one.
                view.id = View.generateViewId()
                binding.fabricFormContainer.addView(view)
                formViews.add(view)
                rowViews.add(view)
            }
            applyRowConstraints(constraintSet, rowViews, previousRowFirstView)
            // For an empty row, return@forEach skips the assignment and the next row still hangs
            // under the previous anchor.
            previousRowFirstView = rowViews.firstOrNull() ?: return@forEach
        }

        // Show the done action on the keyboard of the last text input
        fabricInputs.findLast { it.first is FabricFormRowText }?.let { fabricInput ->
            (fabricInput.second as TextInputLayout).editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        // Shows the form child of contentAnimator.
        binding.contentAnimator.displayedChild = 0

        // Applied only after all views are added, because connections refer to the generated ids.
        constraintSet.applyTo(binding.fabricFormContainer)
    }

    /**
     * The spinner shows option names. The options list is stored as a tag so that
     * getSelectedOption can map a position back to its option.
     */
    private fun addSpinnerComponent(formRow: FabricFormRowSelection): View {
        val view = binding.fabricFormContainer.inflate(R.layout.fabric_samples_form_spinner)

        val options = formRow.options
        (view as Spinner).apply {
            adapter = StringArrayAdapter(this.context, options.mapTo(ArrayList()) { it.name })
        }
        fabricInputs.add(formRow to view)
        view.setTag(R.id.fabric_form_spinner_options, options)
        return view
    }

    /**
     * The button is not added to fabricInputs, so collectFieldInputs and the highlighting never
     * see it.
     */
    private fun addFormComponentSubmit(formRow: FabricFormRowSubmit): View {
        val view = binding.fabricFormContainer.inflate(R.layout.fabric_samples_form_button)
        (view as Button).apply {
            text = formRow.title
            // The debounced listener guards against repeated taps dispatching several validations.
            setDebouncedClickListener {
                onFabricFormSubmitClicked()
            }
        }
        return view
    }

    /**
     * The hint is set on the child found by id, but fabricInputs stores the inflated root view.
     * Highlighting and input collection check the type of that root view.
     */
    private fun addTextComponent(formRow: FabricFormRowText): View {
        val view = binding.fabricFormContainer.inflate(R.layout.fabric_samples_form_text_input)
        view.findViewById<TextInputLayout>(R.id.fabric_form_text_input)
            ?.apply {
                hint = formRow.placeHolder
            }
        fabricInputs.add(formRow to view)
        return view
    }

    /**
     * Chains each row horizontally between the parent edges. For a row [A, B, C], A runs from the
     * parent start to B, B sits between A and C, and C ends at the parent end; edge margins apply
     * at the parent sides and item margins between views.
     */
    private fun applyRowConstraints(
        constraintSet: ConstraintSet,
        currentRowViews: List<View>,
        upperView: View
    ) {
        currentRowViews.forEachIndexed { index, currentView ->
            val isFirst = index == 0
            val isLast = index == currentRowViews.size - 1

            // The first view attaches to the parent start; every other view attaches to the end of
            // the view before it.
            val startView = if (isFirst) ConstraintSet.PARENT_ID else currentRowViews[index - 1].id
            val startSide = if (isFirst) ConstraintSet.START else ConstraintSet.END
            val startMargin = if (isFirst) {
                resources.getDimensionPixelSize(R.dimen.fabric_form_edge_margin)
            } else {
                resources.getDimensionPixelSize(R.dimen.fabric_form_item_margin)
            }

            val topMargin = resources.getDimensionPixelSize(R.dimen.fabric_form_row_margin)

            // The last view attaches to the parent end; every other view attaches to the start of
            // the next view.
            val endView = if (isLast) ConstraintSet.PARENT_ID else currentRowViews[index + 1].id
            val endSide = if (isLast) ConstraintSet.END else ConstraintSet.START
            val endMargin = if (isLast) {
                resources.getDimensionPixelSize(R.dimen.fabric_form_edge_margin)
            } else {
                resources.getDimensionPixelSize(R.dimen.fabric_form_item_margin)
            }

            constraintSet.constrainWidth(
                currentView.id,
                ConstraintSet.WRAP_CONTENT
            )
            constraintSet.constrainHeight(
                currentView.id,
                ConstraintSet.MATCH_CONSTRAINT_SPREAD
            )

            // Every view in the row hangs below upperView, the first view of the previous row. The
            // first view uses the row margin, and the others reuse the top margin from their
            // inflated layout params, or 0 if there is none.
            constraintSet.connect(
                currentView.id,
                ConstraintSet.TOP,
                upperView.id,
                ConstraintSet.BOTTOM,
                if (isFirst) {
                    topMargin
                } else {
                    (currentView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                }
            )
            constraintSet.connect(
                currentView.id,
                ConstraintSet.START,
                startView,
                startSide,
                startMargin
            )
            constraintSet.connect(
                currentView.id,
                ConstraintSet.END,
                endView,
                endSide,
                endMargin
            )
        }
    }

    /**
     * The error view is hidden with GONE, so it takes no space when there is nothing to report.
     */
    private fun showFormError(visible: Boolean, text: String) {
        binding.fabricFormError.apply {
            this.visibility = if (visible) View.VISIBLE else View.GONE
            this.text = text
        }
    }

    /**
     * A null list leaves the current state as it is. Only TextInputLayout views are marked;
     * spinners are not highlighted.
     */
    private fun highlightInvalidFields(validationResults: List<FabricFormField>?) {
        validationResults ?: return
        fabricInputs.forEach { (field, view) ->
            when (view) {
                is TextInputLayout -> {
                    val hasError = validationResults.any { it == field }
                    view.errorWithoutMessage(hasError, R.color.form_error)
                }
            }

        }
    }

    /**
     * Text is trimmed. A spinner gives the id of the selected option, or an empty string; any
     * other view gives an empty string.
     */
    private fun collectFieldInputs(): List<FabricFormInputPair> {
        return fabricInputs.map { (field, view) ->
            when (view) {
                is TextInputLayout -> FabricFormInputPair(field, view.editText?.text.toString().trim())
                is Spinner -> FabricFormInputPair(field, getSelectedOption(view)?.id.orEmpty())
                else -> FabricFormInputPair(field, "")
            }
        }
    }

    /**
     * Returns null when the tag is missing or the position is out of range; for example,
     * INVALID_POSITION (-1) makes getOrNull return null.
     */
    private fun getSelectedOption(spinner: Spinner): FabricFormRowSelectOption? {
        val options =
            spinner.getTag(R.id.fabric_form_spinner_options) as? List<*> ?: return null
        return options.getOrNull(spinner.selectedItemPosition) as FabricFormRowSelectOption?
    }

    /**
     * Example: three inputs plus one submit button make four flat rows, so 3 + 1 == 4 passes the
     * count check. After that, every stored field must still be in the form.
     */
    private fun hasFormStructureChanged(fabricForm: FabricForm): Boolean {
        val flatRows = fabricForm.formRows.flatten()
        // The submit button is a form row without an input
        if (fabricInputs.size + 1 != flatRows.size) {
            return true
        }

        fabricInputs.forEach { (formField, _) ->
            if (!flatRows.contains(formField)) {
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        registerShowListener()

        binding.closeButton.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        binding.successCloseButton.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fabricAdapter
            // Returning true lets change animations rebind the same holder when an item's checked
            // state toggles, instead of swapping in a new view.
            itemAnimator = object : DefaultItemAnimator() {
                override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                    return true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each emitted item becomes a SampleSelected action on the view model.
        addDisposable(sampleSubject.subscribe {
            fabricSamplesViewModel.dispatch(SampleSelected(it))
        })
    }

    private fun registerShowListener() {
        // The behavior is set up on show, because the dialog's sheet container is looked up there.
        dialog?.setOnShowListener { dialog ->
            lockBottomSheet(dialog)
        }
    }

    private fun lockBottomSheet(dialog: DialogInterface) {
        (dialog as? BottomSheetDialog)?.let {
            // design_bottom_sheet is the Material container that BottomSheetDialog wraps the
            // content in.
            val bottomSheet = it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                // Once isHideable is false, swiping down cannot dismiss the sheet; the close
                // buttons dismiss it instead.
                BottomSheetBehavior.from(bottomSheet).also { behavior ->
                    behavior.isHideable = false
                }
            }
        }
    }

    private fun onFabricFormSubmitClicked() {
        // Reads the checked state from the adapter's current list rather than from the view state.
        val selectedSamples = fabricAdapter.currentList.filter { it.isChecked }.map { it.model }
        // Optional fields left blank are dropped. Required fields are sent even when blank, so
        // validation can flag them.
        val orderForm = collectFieldInputs().filterNot { !it.inputType.required && it.inputValue.isBlank() }
        fabricSamplesViewModel.dispatch(ValidateFabricSampleForm(selectedSamples, orderForm, simpleSku))
    }

}
