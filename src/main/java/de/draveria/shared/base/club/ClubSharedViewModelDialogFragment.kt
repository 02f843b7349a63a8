/*
 * Base dialog fragment that creates a view model builder on first attach and calls initViews after
 * the view is created. It gathers Rx subscriptions that are cleared on every stop. It also places
 * popup windows relative to an anchor view, correcting for the gap between the activity content
 * height and this dialog's height.
 */
package de.draveria.shared.base.club

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import de.draveria.shared.locationOnScreen
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.base.BaseDialogFragment
import viewmodel.ViewModelBuilder
import viewmodel.ViewModelBuilderFactory

abstract class ClubSharedViewModelDialogFragment : BaseDialogFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModelBuilderFactory: ViewModelBuilderFactory

    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    lateinit var viewModelBuilder: ViewModelBuilder

    override fun onStop() {
        super.onStop()
        // clear() disposes the current subscriptions but keeps the container usable, so
        // subscriptions added after a restart are still tracked.
        compositeDisposable.clear()
    }

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (!this::viewModelBuilder.isInitialized) {
            viewModelBuilder = viewModelBuilderFactory.create()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    protected fun PopupWindow.showPopupAtAnchor(
        anchorView: View,
        x: Int,
        y: Int,
        padding: Int
    ) {
        val location = anchorView.locationOnScreen()
        val rootViewHeight =
            (requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup)?.let { vp ->
                vp.getChildAt(0)?.let {
                    it.height
                } ?: 0
            } ?: 0

        // Half the height difference; e.g. content child 1800 and view 1200 gives 300, which is
        // subtracted from the popup's y.
        val margin: Int = (rootViewHeight - requireView().height) / 2

        // Centres the popup on the anchor's x plus the offset; contentView must already be
        // measured, or measuredWidth is 0 and no centring happens.
        val popupX = location[0] + x - contentView.measuredWidth / 2
        val popupY = location[1] + y + padding - margin

        showAtLocation(
            anchorView.rootView,
            Gravity.NO_GRAVITY,
            popupX,
            popupY
        )
    }

    abstract fun initViews()
}
