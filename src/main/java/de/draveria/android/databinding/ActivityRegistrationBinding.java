/*
 * Binds the activity_registration layout to typed fields. inflate creates the tree and passes its
 * root to bind. bind looks up every required view by ID in a fixed order and either builds the
 * binding or throws, naming the first ID it could not find. Several fields are published under
 * names other than the lookups that fill them. titleText, subtitleText, termsText, privacyText and
 * newsletterSwitch come from the infoText, linkText, termsLinkText, privacyLinkText and
 * notificationSwitch arguments. The guidelines, the error text and the form container must be
 * present but are not kept.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.draveria.android.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Same object as coordinator; bind passes the cast root into both parameters.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * Filled from the constructor's infoText argument, which bind finds under a literal numeric ID.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from the linkText argument.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LayoutOfflineMessageBinding offlineMessage;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from notificationSwitch, the SwitchCompat bind finds under newsletter_switch.
   */
  @NonNull
  public final SwitchCompat newsletterSwitch;

  /**
   * Argument order must match the call at the end of bind exactly. Several neighbouring parameters
   * share a type, such as TextView or Guideline, so a swap would still compile but bind the wrong
   * views.
   */
  private ActivityRegistrationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline bottom, @NonNull AppCompatEditText emailInput,
      @NonNull TextInputLayout emailInputLayout, @NonNull Guideline end,
      @NonNull TextView infoText, @NonNull TextView linkText, @NonNull TextView errorText,
      @NonNull LayoutOfflineMessageBinding offlineMessage, @NonNull AppCompatEditText passwordInput,
      @NonNull TextInputLayout passwordInputLayout, @NonNull Button submitButton,
      @NonNull ConstraintLayout formContainer, @NonNull CoordinatorLayout coordinator,
      @NonNull ProgressBar progressBar, @NonNull Guideline start, @NonNull TextView termsLinkText,
      @NonNull TextView privacyLinkText, @NonNull Toolbar toolbar, @NonNull Guideline top,
      @NonNull SwitchCompat notificationSwitch) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.titleText = infoText;
    this.subtitleText = linkText;
    this.offlineMessage = offlineMessage;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.submitButton = submitButton;
    this.coordinator = coordinator;
    this.progressBar = progressBar;
    this.termsText = termsLinkText;
    this.privacyText = privacyLinkText;
    this.toolbar = toolbar;
    this.newsletterSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here makes inflate return the layout root rather than parent; the explicit
    // addView afterwards attaches it and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves id at the first missing view, which the
    // code after this block reports; lookups after a miss are skipped.
    missingId: {
      id = R.id.bottom;
      Guideline bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.email_input;
      AppCompatEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = 2131362308;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131362396;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131362468;
      View offlineMessage = rootView.findViewById(id);
      if (offlineMessage == null) {
        break missingId;
      }
      // The included offline-message layout is passed to its own binding before the remaining
      // lookups run, so an exception from it surfaces in place of any later missing-view message.
      LayoutOfflineMessageBinding binding_offlineMessage = LayoutOfflineMessageBinding.bind(offlineMessage);

      id = R.id.password_input;
      AppCompatEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = 2131362569;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362570;
      ConstraintLayout formContainer = rootView.findViewById(id);
      if (formContainer == null) {
        break missingId;
      }

      // The root is cast, not searched, so this step cannot break out; a root that is not a
      // CoordinatorLayout throws ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = 2131362573;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsLinkText = rootView.findViewById(id);
      if (termsLinkText == null) {
        break missingId;
      }

      id = R.id.privacy_police_text;
      TextView privacyLinkText = rootView.findViewById(id);
      if (privacyLinkText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.newsletter_switch;
      // Declared as SwitchCompat, so a different widget type under newsletter_switch fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      SwitchCompat notificationSwitch = rootView.findViewById(id);
      if (notificationSwitch == null) {
        break missingId;
      }

      return new ActivityRegistrationBinding((CoordinatorLayout) rootView, bottom, emailInput,
          emailInputLayout, end, infoText, linkText, errorText, binding_offlineMessage,
          passwordInput, passwordInputLayout, submitButton, formContainer, coordinator, progressBar,
          start, termsLinkText, privacyLinkText, toolbar, top, notificationSwitch);
    }
    // Reached only after a break; the message names the resource for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
