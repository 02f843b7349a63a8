/*
 * Bottom sheet that lists the choices in a DialogData, reports the tapped index through the
 * Fragment Result API under that data's requestKey, and then closes. Create it with newInstance,
 * because dialogData is read lazily from the arguments and throws if they or the entry are
 * missing. The binding and adapter exist only from onCreateView or onViewCreated until
 * onDestroyView. The list area's height is fixed to 55% of the screen height.
 */
package de.draveria.shared.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.RecyclerBinding
import de.draveria.shared.expandBottomSheetOnShow
import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.isLandscape
import de.draveria.shared.setDebouncedClickListener
import kotlinx.parcelize.Parcelize
import app.ui.util.IdRes
import app.ui.util.StyleResources

class SelectionDialog : BottomSheetDialogFragment(), SelectionAdapter.OnItemSelectedListener {

    private var _binding: RecyclerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    val binding get() = _binding!!

    private var adapter: SelectionAdapter? = null

    /**
     * Lazy, so the arguments are read on first use after newInstance has set them; the !! throws
     * if the entry is absent.
     */
    private val dialogData: DialogData by lazy {
        requireArguments().getParcelable<DialogData>(BUNDLE_KEY_DATA)!!
    }

    companion object {
        private const val BUNDLE_KEY_DATA = "dialog_data"
        private const val BUNDLE_KEY_SELECTION = "selection_bundle_key"

        fun newInstance(
            data: DialogData
        ): SelectionDialog = SelectionDialog().apply {
            arguments = bundleOf(
                BUNDLE_KEY_DATA to data
            )
        }
    }

    /**
     * The result holds only the index into dialogData.items as an Int under BUNDLE_KEY_SELECTION,
     * not the label, so the receiver must resolve it against the same list.
     */
    override fun onItemSelected(position: Int) {
        setFragmentResult(
            dialogData.requestKey,
            bundleOf(BUNDLE_KEY_SELECTION to position)
        )
        dismiss()
    }

    override fun getTheme(): Int = StyleResources.dialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are cleared so that nothing keeps the destroyed views alive; any binding access
        // after this throws.
        _binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SelectionAdapter(onItemSelectedListener = this).also { adapter ->
            adapter.updateItems(
                dialogData.items,
                dialogData.selectedValue
            )
        }

        binding.iconView.setDebouncedClickListener {
            dismiss()
        }

        binding.titleView.text = dialogData.title

        binding.listView.adapter = adapter

        // Clones the constraints defined in the layout and overrides only the content height, e.g.
        // a screen height of 2000 gives 1100.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.constrainHeight(
            IdRes.dialogContent,
            (requireContext().getScreenHeight() * 0.55f).toInt()
        )
        constraintSet.applyTo(binding.root)

        if (requireContext().isLandscape()) {
            dialog?.expandBottomSheetOnShow()
        }
    }

    @Parcelize
    data class DialogData(
        val title: String,
        val requestKey: String,
        val items: List<SelectionItem>,
        val selectedValue: String
    ) : Parcelable

    @Parcelize
    data class SelectionItem(
        val label: String,
        val isSelectable: Boolean = true,
        val warningLabel: String? = null,
    ) : Parcelable
}
