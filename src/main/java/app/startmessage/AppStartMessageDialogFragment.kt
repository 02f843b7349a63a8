/*
 * Shows a start message full screen on phones and in a height-bound portrait window on tablets,
 * leaving image loading and the call-to-action behaviour to subclasses. The binding lives from
 * onCreateView to onDestroyView. bindContent fills in texts, visibility and click handlers in
 * onViewCreated, and resizeDialog sizes the window on every onStart. Every dismissal posts a
 * fragment result that carries the message id, so a listener can tell which message was closed. On
 * phones the window draws edge to edge, and the button is pushed above the navigation bar.
 */
package app.startmessage

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.base.BaseDialogFragment
import app.binding.TopCropDetailBinding
import app.startmessage2.AppStartMessage
import app.ui.util.DimenRes
import app.ui.util.StyleResources
import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.isTablet
import de.draveria.shared.setMargins
import kotlin.math.min

/**
 * Displays an [AppStartMessage] in a dialog.
 */
abstract class AppStartMessageDialogFragment : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that span
     * throws.
     */
    private var viewBinding: TopCropDetailBinding? = null

    val binding: TopCropDetailBinding get() = viewBinding!!

    abstract val content: AppStartMessage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.appStartMessageDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = TopCropDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * Runs for any dismissal, not only the close image, and sends the message id under the close
     * button key.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(CLOSE_BUTTON_TOP_BAR, bundleOf(CLOSE_BUTTON_BUNDLE_KEY to content.id))
    }

    override fun onStart() {
        super.onStart()
        resizeDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
        // On phones only. Tablets keep the default window and are sized in resizeDialog instead.
        if (!isTabletLayout()) {
            configureWindow()
        }
    }

    private fun configureWindow() {
        dialog?.window?.also { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val cornerRadiusHeight = resources.getDimensionPixelSize(DimenRes.cornerRadiusHeight)
            // Example: a 48 px navigation bar plus a 24 px corner radius height gives a minimum
            // bottom margin of 72 px.
            val defaultMargin = navigationBars.bottom + cornerRadiusHeight

            binding.button.apply {
                val margin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                // A margin already larger than the default is kept, so once raised it is not
                // lowered by later inset passes.
                setMargins(bottom = margin.coerceAtLeast(defaultMargin))
            }
            // Returned unconsumed, so child views still receive the insets.
            insets
        }
    }

    private fun setupScrollListener() {
        binding.frame.addOnLayoutChangeListener(ContentLayoutListener(binding))
    }

    private fun isTabletLayout(): Boolean {
        return requireActivity().isTablet()
    }

    private fun resizeDialog() {
        if (isTabletLayout()) {
            val marginTopBottom = resources.getDimensionPixelSize(DimenRes.dialogVerticalMargin)
            // Example: a 2000 px tall screen with a 100 px margin gives maxHeight 1800 and
            // maxWidth 1800 × 0.57 = 1026, each capped by the screen size.
            val maxHeight = requireActivity().getScreenHeight() - marginTopBottom * 2
            val maxWidth = maxHeight * TABLET_DIALOG_ASPECT_RATIO

            dialog?.window?.also {
                it.setLayout(
                    min(maxWidth.toInt(), requireActivity().getScreenWidth()),
                    min(maxHeight, requireActivity().getScreenHeight())
                )
            }
        } else {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun bindContent() = with(binding) {
        // The dialog cannot be cancelled by back press or an outside touch, so a non-dismissible
        // message, whose close image is hidden, has no built-in close control.
        isCancelable = false
        imageClose.visibility = if (content.dismissible) View.VISIBLE else View.GONE
        footer.text = content.title
        title.text = content.body
        button.text = content.ctaText

        // Load background image
        content.imageUrl?.let {
            loadBackground(image, it)
        }

        // An empty ctaUrl hides the button. Its click handler is still attached but cannot be
        // reached while the button is hidden.
        button.visibility = if (content.ctaUrl.isNotEmpty()) View.VISIBLE else View.GONE

        button.setOnClickListener(::onCtaClicked)
        imageClose.setOnClickListener(::onCloseClicked)

        setupScrollListener()
    }

    private fun onCtaClicked(view: View) {
        onCtaAction(content.ctaUrl)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    abstract fun loadBackground(imageView: ImageView, url: String)

    abstract fun onCtaAction(url: String)

    /**
     * After the first layout, pins the content to the top when it fills or overflows the frame,
     * and to the bottom when it is shorter.
     */
    private class ContentLayoutListener(private val binding: TopCropDetailBinding) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed first, so the layout pass triggered by the params change below does not call
            // this listener again.
            view.removeOnLayoutChangeListener(this)
            val gravity = when {
                binding.container.height >= binding.frame.height -> Gravity.TOP
                else -> Gravity.BOTTOM
            }

            with(binding) {
                val params = binding.container.layoutParams as FrameLayout.LayoutParams
                params.gravity = gravity
                container.layoutParams = params
            }
        }
    }

    companion object {
        private const val CLOSE_BUTTON_TOP_BAR = "AppStartMessageDialogFragment"
        private const val CLOSE_BUTTON_BUNDLE_KEY = "close_button_bundle_key"
        /**
         * Width-to-height ratio of the tablet dialog window.
         */
        private const val TABLET_DIALOG_ASPECT_RATIO = 0.57
    }
}
