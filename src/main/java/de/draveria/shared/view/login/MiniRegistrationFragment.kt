/*
 * Shows a compact entry screen inside the login and registration container: a read-only email
 * field and an underlined login button. Each of them hands off to the parent fragment through
 * RegistrationNavigator, and a page-viewed event is tracked every time the view is created.
 */
package de.draveria.shared.view.login

import android.graphics.Paint
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.club.AnalyticsTracker
import analytics.club.ClubEvent
import app.binding.TextInputSimpleBinding
import de.draveria.shared.base.BaseFragment
import de.draveria.shared.setDebouncedClickListener
import javax.inject.Inject

class MiniRegistrationFragment : BaseFragment() {
  @Inject
  lateinit var segmentAnalytics: AnalyticsTracker

  private var _binding: TextInputSimpleBinding? = null
  private val binding: TextInputSimpleBinding
    get() = checkNotNull(_binding)

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = TextInputSimpleBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    setupViews()

    segmentAnalytics.track(ClubEvent.RegistrationScreenEvent.RegistrationPageViewed)
  }

  private fun setupViews() {
    // The field takes no focus and, with TYPE_NULL, opens no keyboard; a tap opens the full
    // registration screen instead.
    binding.emailEditText.apply {
      isClickable = true
      isFocusable = false
      inputType = InputType.TYPE_NULL

      setDebouncedClickListener {
        // requireParentFragment throws when there is no parent fragment, and a parent that is not
        // a RegistrationNavigator makes the tap do nothing.
        when (val parentFragment = requireParentFragment()) {
          is RegistrationNavigator -> parentFragment.navigateToRegistration()
        }
      }
    }

    binding.loginButton.apply {
      paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
      setDebouncedClickListener {
        when (val parentFragment = requireParentFragment()) {
          is RegistrationNavigator -> parentFragment.navigateToLogin()
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }
}
