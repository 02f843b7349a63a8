/*
 * Inflates a download-buttons layout, or wraps one that is already inflated, and keeps its seven
 * required children in final fields. These are a spacer, two button and progress pairs, a
 * separator and a message text. Both inflate overloads end in bind. bind looks the children up in
 * a fixed order and either returns a complete instance or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class DownloadButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View spacer;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ProgressBar secondaryProgress;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView messageView;

  private DownloadButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull View spacer,
      @NonNull Button primaryButton, @NonNull ProgressBar primaryProgress,
      @NonNull Button secondaryButton, @NonNull ProgressBar secondaryProgress,
      @NonNull View separator, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.secondaryButton = secondaryButton;
    this.secondaryProgress = secondaryProgress;
    this.separator = separator;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout parameters
    // that fit the parent without adding the view. Attaching is done separately below.
    View root = inflater.inflate(ResourceIdsTertiary.downloadButtons, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs only if the previous one succeeded. On the first null the block is left
    // with id naming that view, and the lines after the block turn it into a resource name for the
    // exception message.
    missingId: {
      id = ResourceIdsPrimary.downloadSpacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.downloadPrimaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.downloadPrimaryProgress;
      ProgressBar primaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (primaryProgress == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.downloadSecondaryButton;
      // The two button and progress pairs are looked up in the same order as the fields. If both
      // buttons are absent, only downloadPrimaryButton is reported.
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.downloadSecondaryProgress;
      ProgressBar secondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgress == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.downloadSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.downloadMessage;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after every child was found. A root of another
      // type therefore fails here with ClassCastException rather than with the missing-view error.
      return new DownloadButtonsBinding((ConstraintLayout) rootView, spacer, primaryButton,
          primaryProgress, secondaryButton, secondaryProgress, separator, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
