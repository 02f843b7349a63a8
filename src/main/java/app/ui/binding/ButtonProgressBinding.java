/*
 * Holds a FrameLayout root with a required Button and ProgressBar found by id. The inflate
 * overloads build the button_progress layout and pass its root to bind. bind looks up the button
 * first and then the progress bar, and returns an instance only when both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ButtonProgressBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final Button actionButton;

  @NonNull public final ProgressBar actionProgress;

  private ButtonProgressBinding(@NonNull FrameLayout rootView, @NonNull Button actionButton,
      @NonNull ProgressBar actionProgress) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionProgress = actionProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(ResourceIdsTertiary.button_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonProgressBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.action_progress;
      ProgressBar actionProgress = ViewBindings.findChildViewById(rootView, id);
      if (actionProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ButtonProgressBinding((FrameLayout) rootView, actionButton, actionProgress);
    }
    // With action_button missing, action_progress is never looked up and the message names
    // action_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
