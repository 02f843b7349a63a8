/*
 * Binds a FrameLayout layout that holds a reset button and a progress bar and exposes both as
 * fields. inflate creates the view from R.layout.view_reset_password_button, attaches it if asked,
 * and passes it to bind, which requires both children.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ViewResetPasswordButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final ProgressBar resetProgressBar;

  /**
   * All three references are stored, and each one is exposed, either as a field or through
   * getRoot.
   */
  private ViewResetPasswordButtonBinding(@NonNull final FrameLayout rootView,
      @NonNull final Button resetButton, @NonNull final ProgressBar resetProgressBar) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.resetProgressBar = resetProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResetPasswordButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no parent and no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResetPasswordButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reset_password_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResetPasswordButtonBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view can be reported by name
    int id;
    // The button is looked up first. If both views are absent, the exception names the button's
    // ID.
    missingId: {
      id = 2131362584;
      Button resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = 2131362585;
      ProgressBar resetProgressBar = rootView.findViewById(id);
      if (resetProgressBar == null) {
        break missingId;
      }

      // The cast follows both lookups, so a root that is not a FrameLayout surfaces only after
      // both children are found.
      return new ViewResetPasswordButtonBinding((FrameLayout) rootView, resetButton,
          resetProgressBar);
    }
    // Reports the last ID tried by its resource name, inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
