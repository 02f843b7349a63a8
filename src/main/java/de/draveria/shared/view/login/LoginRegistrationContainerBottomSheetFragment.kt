/*
 * Runs the login and registration flow in one dialog, which is a plain AppCompatDialog on tablets
 * and a bottom sheet on other devices, and swaps child fragments inside a single container. It
 * starts with MiniRegistrationFragment, whose taps come back through RegistrationNavigator to swap
 * in LoginFragment or RegistrationFragment once the container has been resized. Results go out to
 * the parent as fragment results (login state, saved credentials, password-reset redirect).
 * Password-reset data and connection status come in from the parent through listeners set in
 * onViewCreated. The binding only exists between onCreateView and onDestroyView, so animation
 * callbacks read _binding and stop when it is null.
 */
package de.draveria.shared.view.login

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import analytics.club.AnalyticsTracker
import analytics.club.ClubEvent
import app.binding.LoginRegistrationContainerBinding
import app.ui.util.DimenRes
import app.ui.util.DrawableRes
import app.ui.util.StyleResources
import de.draveria.shared.base.SharedViewModelBottomSheetDialogFragment
import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.isTablet
import de.draveria.shared.setDebouncedClickListener
import javax.inject.Inject

class LoginRegistrationContainerBottomSheetFragment : SharedViewModelBottomSheetDialogFragment(),
    RegistrationNavigator {

  @Inject
  lateinit var segmentAnalytics: AnalyticsTracker

  private var _binding: LoginRegistrationContainerBinding? = null
  private val binding: LoginRegistrationContainerBinding
    get() = checkNotNull(_binding)

  /**
   * Looked up again on every access; it is null when the parent of contentLayout has no
   * CoordinatorLayout.LayoutParams, which sends expandContainerThen down its fade-based fallback
   * path.
   */
  private val bottomSheetBehavior: BottomSheetBehavior<View>?
    get() {
      val container = binding.contentLayout.parent as View
      val params = container.layoutParams as? CoordinatorLayout.LayoutParams
      return if (params != null) BottomSheetBehavior.from(container) else null
    }

  override fun getTheme(): Int {
    return if (requireContext().isTablet()) super.getTheme() else StyleResources.bottomSheetDialogTheme
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = LoginRegistrationContainerBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Passes the parent's password-reset data on to childFragmentManager under the same key, so
    // whichever child is showing can receive it.
    setFragmentResultListener(PASSWORD_RESET_EXTRA_DATA) { _, data ->
      this.childFragmentManager.setFragmentResult(PASSWORD_RESET_EXTRA_DATA, data)
    }
    setFragmentResultListener(CONNECTION_STATUS_REQUEST_KEY) { _, bundle ->
      val isConnected = bundle.getBoolean(CONNECTION_STATUS_KEY, false)
      this.updateOfflineView(isConnected)
    }

    showInitialFragment()
  }

  /**
   * Results are set before dismissing so listeners receive them. The login result is sent only
   * when isUserLoggedIn is true, the credentials result whenever the pair is non-null (even with a
   * null password), and both may be sent in one call.
   */
  override fun dismissDialog(
      isUserLoggedIn: Boolean,
      smartLockCredentials: Pair<String, String?>?
  ) {
    if (isUserLoggedIn) {
      setFragmentResult(
          REQUEST_KEY,
          bundleOf(KEY_LOGIN_STATE to true)
      )
    }

    smartLockCredentials?.let {
      setFragmentResult(
          SMART_LOCK_REQUEST_KEY, bundleOf(
          KEY_EMAIL to it.first,
          KEY_PASSWORD to it.second
      )
      )
    }

    dismissAllowingStateLoss()
  }

  /**
   * The child swap runs only through expandContainerThen. isStateSaved chooses
   * commitAllowingStateLoss, because a plain commit after state is saved would throw.
   */
  override fun navigateToRegistration(email: String?) {
    expandContainerThen {
      childFragmentManager.beginTransaction().let {
        if (childFragmentManager.isStateSaved)
          it.replace(binding.fragmentContainer.id, RegistrationFragment.newInstance(email)).commitAllowingStateLoss()
        else
          it.replace(binding.fragmentContainer.id, RegistrationFragment.newInstance(email)).commit()
      }
    }
  }

  override fun navigateToLogin(email: String?) {
    expandContainerThen {
      childFragmentManager.beginTransaction().let {
        if (childFragmentManager.isStateSaved)
          it.replace(binding.fragmentContainer.id, LoginFragment.newInstance(email)).commitAllowingStateLoss()
        else
          it.replace(binding.fragmentContainer.id, LoginFragment.newInstance(email)).commit()
      }
    }
  }

  override fun navigateToPasswordReset(email: String?) {
    // When email is null the bundle is empty, so receivers must handle a missing KEY_EMAIL. The
    // visible child fragment is left unchanged.
    val data = Bundle()
    if (email != null) {
      data.putString(KEY_EMAIL, email)
    }

    setFragmentResult(
        REQUEST_KEY_PASSWORD_RESET, data
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    val currentFragment = childFragmentManager.fragments.m0()

    // The event depends on the type of the fragment found; MiniRegistrationFragment, any other
    // type or null tracks nothing.
    val trackEvent = when (currentFragment) {
      is LoginFragment -> ClubEvent.LoginScreenEvent.LoginScreenBlankInteraction
      is RegistrationFragment -> ClubEvent.RegistrationScreenEvent.RegistrationBlankInteraction
      else -> null
    }

    trackEvent?.let {
      segmentAnalytics.track(it)
    }
  }

  /**
   * A sheet that is dragged to hidden or collapsed dismisses the whole dialog, so it never rests
   * in a collapsed state; slide progress is ignored.
   */
  private inner class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
      if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
        dismissAllowingStateLoss()
      }
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) {
    }
  }

  private fun animateContainerAlpha(
      targetValue: Float,
      duration: Long,
      onEndAction: (() -> Unit)? = null
  ) {
    // The animation starts from the current alpha, so an interrupted fade continues without a
    // jump; the update step skips itself once the view is destroyed.
    ValueAnimator.ofFloat(binding.fragmentContainer.alpha, targetValue).apply {
      addUpdateListener {
        _binding?.fragmentContainer?.alpha = it.animatedValue as Float
      }
      addListener(EndActionListener(onEndAction))
      this.duration = duration
    }.start()
  }

  private fun expandContainerThen(onEnd: () -> Unit) {
    val behavior = bottomSheetBehavior
    if (behavior != null) {
      // We expect the prerequisite for this action that the view is already measured.
      val targetHeight = behavior.j0() - resources.getDimensionPixelSize(DimenRes.headerHeight)
      // When the container already has the target height, onEnd runs at once with no animation.
      if (targetHeight == binding.fragmentContainer.measuredHeight) {
        onEnd()
        return
      }

      // The animation sets both minimumHeight and layoutParams.height for 300 ms, from the
      // measured height to the target.
      ValueAnimator.ofInt(binding.fragmentContainer.measuredHeight, targetHeight).apply {
        addUpdateListener { animator ->
          val container = _binding?.fragmentContainer ?: return@addUpdateListener
          container.minimumHeight = animator.animatedValue as Int
          container.layoutParams.height = animator.animatedValue as Int
        }

        duration = 300L
      }.start()

      if (behavior.k0() != BottomSheetBehavior.STATE_EXPANDED) {
        behavior.J0(BottomSheetBehavior.STATE_EXPANDED)
      }

      // onEnd runs right away and does not wait for the animation, so the fragment swap happens
      // while the height is still changing.
      onEnd()
    } else {
      // The fallback uses half the display height, for example a 2000 px display gives 1000 px.
      // The container fades out over 300 ms, its height is set and the child is swapped while it
      // is invisible, and then it fades back in over 500 ms.
      val targetHeight = requireActivity().windowManager.defaultDisplay.height / 2
      if (targetHeight == binding.fragmentContainer.measuredHeight) {
        onEnd()
        return
      }

      animateContainerAlpha(0f, 300) {
        val container = _binding?.fragmentContainer ?: return@animateContainerAlpha
        container.layoutParams.height = targetHeight
        onEnd()
        animateContainerAlpha(1f, 500)
      }
    }
  }

  /**
   * Layout setup runs before the commit. Each onViewCreated, including after recreation, replaces
   * the child with a new MiniRegistrationFragment.
   */
  private fun showInitialFragment() {
    if (requireContext().isTablet()) {
      setupDialogLayout()
    } else {
      setupBottomSheetLayout()
    }

    childFragmentManager.beginTransaction()
        .let {
          if (childFragmentManager.isStateSaved)
            it.replace(binding.fragmentContainer.id, MiniRegistrationFragment()).commitAllowingStateLoss()
          else
            it.replace(binding.fragmentContainer.id, MiniRegistrationFragment()).commit()
        }
  }

  /**
   * A fixed header height and a close button take the place of the drag handle. The window
   * background is made transparent so that only contentLayout's own background drawable shows.
   */
  private fun setupDialogLayout() {
    binding.headerLayout.layoutParams.height = resources.getDimensionPixelSize(DimenRes.headerHeight)
    setDialogWidth()
    binding.contentLayout.setBackgroundResource(DrawableRes.dialogBackground)
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    binding.dragHandleImageView.visibility = View.GONE
    binding.closeDialogImageView.visibility = View.VISIBLE
    binding.closeDialogImageView.setDebouncedClickListener {
      dismissAllowingStateLoss()
    }
  }

  private fun setupBottomSheetLayout() {
    // The behavior is set up only when the dialog is shown; if bottomSheetBehavior is still null
    // then, nothing is configured.
    dialog?.setOnShowListener { dialog ->
      bottomSheetBehavior?.apply {
        C0(false)
        x0(true)
        I0(true)
        // Passes 90% of the screen height, for example 2000 px gives 1800 px.
        D0((requireContext().getScreenHeight() * 0.9f).toInt())
        F0(0)
        J0(BottomSheetBehavior.STATE_EXPANDED)
        // Registers SheetStateCallback, so dragging the sheet down dismisses the dialog.
        W(SheetStateCallback())
      }
    }
  }

  /**
   * Tablets get a plain AppCompatDialog with the theme chosen in getTheme; other devices keep the
   * superclass dialog.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return if (requireContext().isTablet()) {
      AppCompatDialog(requireContext(), theme)
    } else {
      super.onCreateDialog(savedInstanceState)
    }
  }

  private fun setDialogWidth() {
    val padding = resources.getDimensionPixelSize(DimenRes.dialogHorizontalMargin)
    // The width is the screen width minus the margin on both sides, for example 1200 − 2×48 = 1104
    // px; the window keeps its current height.
    val width = requireContext().getScreenWidth() - padding * 2
    dialog?.window?.apply { setLayout(width, attributes.height) }
  }

  override fun setupViews() {
  }

  /**
   * Only the end callback does anything, and a null action makes it do nothing.
   */
  private inner class EndActionListener(val action: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
      action?.invoke()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }

  }

  /**
   * The view changes only when its visibility disagrees with the status, so the same status twice
   * does nothing; an INVISIBLE view triggers neither branch.
   */
  private fun updateOfflineView(isConnected: Boolean) {
    val slideUp = binding.offlineLayout.offlineView.visibility == View.VISIBLE && isConnected
    val slideDown = binding.offlineLayout.offlineView.visibility == View.GONE && !isConnected

    if (slideDown) showOfflineView()
    if (slideUp) hideOfflineView()
  }

  private fun showOfflineView() {
    val offlineLayout = binding.offlineLayout.offlineView

    if (offlineLayout.visibility == View.VISIBLE) return

    offlineLayout.visibility = View.VISIBLE
    // Slides in from −70 px to 0 while fading from 0.2 to 1 alpha.
    val offlineViewAnimation =
      ObjectAnimator.ofFloat(offlineLayout, "translationY", -OFFLINE_LAYOUT_HEIGHT, 0f)
    val fadeInAnimation = ObjectAnimator.ofFloat(offlineLayout, "alpha", 0.2f, 1f)

    AnimatorSet().apply {
      playTogether(offlineViewAnimation, fadeInAnimation)
      start()
    }
  }

  private fun hideOfflineView() {
    val offlineLayout = binding.offlineLayout.offlineView

    val offlineViewAnimation =
      ObjectAnimator.ofFloat(offlineLayout, "translationY", 0f, -OFFLINE_LAYOUT_HEIGHT)
    val fadeOutAnimation = ObjectAnimator.ofFloat(offlineLayout, "alpha", 1f, 0.2f)
    AnimatorSet().apply {
      playTogether(offlineViewAnimation, fadeOutAnimation)
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator?) {}

        override fun onAnimationEnd(animator: Animator?) {
          // Visibility is set to GONE only at the end so the slide-out can be seen; until then
          // updateOfflineView still sees VISIBLE.
          offlineLayout.visibility = View.GONE
        }

        override fun onAnimationCancel(animator: Animator?) {}

        override fun onAnimationStart(animator: Animator?) {}
      })
      start()
    }
  }

  companion object {
    private const val REQUEST_KEY_PASSWORD_RESET = "redirection"
    private const val REQUEST_KEY = "login_registration"
    private const val SMART_LOCK_REQUEST_KEY = "login_registration_smart_lock"
    private const val KEY_LOGIN_STATE = "extra_login_state"
    private const val PASSWORD_RESET_EXTRA_DATA = "extra_data"
    private const val KEY_EMAIL = "extra_email"
    private const val KEY_PASSWORD = "extra_password"
    private const val CONNECTION_STATUS_REQUEST_KEY = "connection_status_request_key"
    private const val CONNECTION_STATUS_KEY = "connection_status_key"
    /**
     * Used directly as a translationY offset, which is in pixels, with no density scaling.
     */
    private const val OFFLINE_LAYOUT_HEIGHT = 70f
  }
}
