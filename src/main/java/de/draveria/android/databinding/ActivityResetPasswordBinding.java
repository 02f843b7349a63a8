/*
 * Binds the activity_reset_password layout, which wraps a ViewAnimator and two included layouts, a
 * reset form and a success screen, each held through its own binding. inflate builds the tree, and
 * bind resolves the two includes and the animator. bind throws with the name of the first ID it
 * cannot find. The binding only holds these references; switching between the two screens is left
 * to whoever uses animator.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by ContentResetPasswordBinding.bind from the view found under resetPasswordContent.
   */
  @NonNull
  public final ContentResetPasswordBinding resetPasswordContent;

  @NonNull
  public final ContentResetPasswordSuccessBinding resetSuccessContent;

  @NonNull
  public final ViewAnimator animator;

  private ActivityResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentResetPasswordBinding resetPasswordContent,
      @NonNull ContentResetPasswordSuccessBinding resetSuccessContent,
      @NonNull ViewAnimator animator) {
    this.rootView = rootView;
    this.resetPasswordContent = resetPasswordContent;
    this.resetSuccessContent = resetSuccessContent;
    this.animator = animator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root; addView then attaches it when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the code after a break reports the first missing ID.
    missingId: {
      id = R.id.resetPasswordContent;
      View resetPasswordContent = rootView.findViewById(id);
      if (resetPasswordContent == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup; if it throws, its exception surfaces in place
      // of this method's missing-view message.
      ContentResetPasswordBinding binding_resetPasswordContent = ContentResetPasswordBinding.bind(resetPasswordContent);

      id = R.id.resetSuccessContent;
      View resetSuccessContent = rootView.findViewById(id);
      if (resetSuccessContent == null) {
        break missingId;
      }
      ContentResetPasswordSuccessBinding binding_resetSuccessContent = ContentResetPasswordSuccessBinding.bind(resetSuccessContent);

      id = R.id.viewAnimator;
      ViewAnimator animator = rootView.findViewById(id);
      if (animator == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; the cast happens only after all three lookups
      // succeed.
      return new ActivityResetPasswordBinding((CoordinatorLayout) rootView,
          binding_resetPasswordContent, binding_resetSuccessContent, animator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
