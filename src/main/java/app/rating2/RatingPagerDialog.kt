/*
 * Shows the rating flow as a borderless, title-less dialog that holds a three-page pager, and
 * switches pages when the child fragment calls the navigation methods. Pressing back while the
 * root view has focus clears a prompt flag in the activity's shared-apps storage, and then normal
 * back handling continues.
 */
package app.rating2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.home3.TabPagerAdapter
import app.sharing.SharedAppsPromptPrefs
import app.ui.binding.ViewPagerBinding
import de.draveria.android.presentation.activities.MainActivity

class RatingPagerDialog : DialogFragment(), RatingReviewFragment.RatingNavigationListener, View.OnKeyListener {
    private var _binding: ViewPagerBinding? = null
    private val binding: ViewPagerBinding get() = _binding!!

    override fun showFeedbackPage() {
        // Moves from the opening page at index 1 to index 2; showRatingPage moves to index 0
        // instead.
        binding.pager.currentItem = 2
    }

    override fun showRatingPage() {
        binding.pager.currentItem = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.apply {
            // requestFeature must run before content is set on the window, and the dialog sets its
            // content only after this view is returned.
            window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.requestFeature(Window.FEATURE_NO_TITLE)
            }
            setCanceledOnTouchOutside(false)
        }

        val tabAdapter = TabPagerAdapter(childFragmentManager)
        _binding = ViewPagerBinding.inflate(inflater, container, false).also {
            it.pager.adapter = tabAdapter
            // Opens on the middle page: index 0 is feedback, 2 is the store rating page. A limit of 3
            // keeps every page alive while switching.
            it.pager.currentItem = 1
            it.pager.offscreenPageLimit = 3
            // The root must be focusable and focused, or key events, including back, never reach
            // onKey.
            it.root.setOnKeyListener(this)
            it.root.isFocusableInTouchMode = true
            it.root.requestFocus()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        (requireActivity() as? MainActivity)
            .let { it?.sharedAppsDataPersistence }
            .let {
                if (it != null) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> SharedAppsPromptPrefs(it).clearFlag()
                    }
                }
            }
        // Returning false leaves the event unconsumed, so back still closes the dialog. onKey
        // fires for both key down and key up, so clearFlag can run twice per press.
        return false
    }
}
