/*
 * Binds the activity_login layout to typed view references. inflate builds the layout's view tree
 * and hands its root to bind. bind looks up each required child by ID and either returns a binding
 * holding them or throws, naming the first view it could not find. bind can also be called
 * directly on a view tree inflated elsewhere, as long as that tree's root is a CoordinatorLayout.
 * The resulting object only holds references and keeps no other state. Some looked-up views, such
 * as the guidelines, the form container and resetPasswordText, must be present but are not kept as
 * fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.draveria.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns; bind passes the same object in
   * as coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView linkText;

  /**
   * Nested binding for the included offline-message layout, built inside bind from the view found
   * under its include ID.
   */
  @NonNull
  public final LayoutOfflineMessageBinding offlineMessage;

  @NonNull
  public final Button submitButton;

  /**
   * Same object as rootView, published under this name because bind casts the root itself rather
   * than looking up a child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Group group;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives every view bind located but keeps only those assigned below; the guidelines,
   * formContainer and resetPasswordText are accepted and then dropped.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline bottom, @NonNull TextView infoText, @NonNull AppCompatEditText emailInput,
      @NonNull TextInputLayout emailInputLayout, @NonNull Guideline end,
      @NonNull TextView linkText, @NonNull LayoutOfflineMessageBinding offlineMessage,
      @NonNull Button submitButton, @NonNull ConstraintLayout formContainer,
      @NonNull CoordinatorLayout coordinator, @NonNull ProgressBar progressBar,
      @NonNull AppCompatEditText passwordInput, @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextView errorText, @NonNull TextView resetPasswordText, @NonNull Group group,
      @NonNull Guideline start, @NonNull Toolbar toolbar, @NonNull Guideline top) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.linkText = linkText;
    this.offlineMessage = offlineMessage;
    this.submitButton = submitButton;
    this.coordinator = coordinator;
    this.progressBar = progressBar;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.errorText = errorText;
    this.group = group;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no container layout params until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than parent,
    // which bind needs; parent is still passed so the root gets layout params suited to it. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id at the first view not found, and the code after the block reports exactly that
    // one. Lookups run in a fixed order and stop at the first miss; later views are never
    // searched.
    missingId: {
      id = R.id.bottom;
      Guideline bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      // Literal numeric IDs behave exactly like the R constants: a miss still breaks out and is
      // reported by resource name.
      id = 2131362257;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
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

      id = 2131362304;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      id = 2131362355;
      View offlineMessage = rootView.findViewById(id);
      if (offlineMessage == null) {
        break missingId;
      }
      // The included layout's root is handed to LayoutOfflineMessageBinding.bind; this call sits
      // outside the null checks, so anything it throws propagates from here unchanged.
      LayoutOfflineMessageBinding binding_offlineMessage = LayoutOfflineMessageBinding.bind(offlineMessage);

      id = 2131362396;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362397;
      ConstraintLayout formContainer = rootView.findViewById(id);
      if (formContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout fails
      // with ClassCastException here, not with the missing-view message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = 2131362400;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = 2131362567;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.reset_password_text;
      TextView resetPasswordText = rootView.findViewById(id);
      if (resetPasswordText == null) {
        break missingId;
      }

      id = R.id.reset_password_text_group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = rootView.findViewById(id);
      if (start == null) {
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

      // The same cast is repeated for the rootView argument, so rootView and coordinator end up as
      // one object.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, bottom, infoText, emailInput,
          emailInputLayout, end, linkText, binding_offlineMessage, submitButton, formContainer,
          coordinator, progressBar, passwordInput, passwordInputLayout, errorText,
          resetPasswordText, group, start, toolbar, top);
    }
    // Reached only through a break; getResourceName turns the last attempted id into a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
