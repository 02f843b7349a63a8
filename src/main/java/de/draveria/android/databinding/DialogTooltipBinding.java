/*
 * Binds the dialog_tooltip layout: a FrameLayout root holding a close button, a container and the
 * tooltip's text. Both inflate overloads end in bind. bind looks up the three views in turn and
 * either builds the binding or throws, naming the first id it could not find. The instance only
 * exposes those three views and the root.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

/**
 * View binding for dialog_tooltip: the tooltip of the collection switch screen (TooltipDialogFragment).
 */
public final class DialogTooltipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout tooltipContainer;

  @NonNull
  public final TextView tooltipText;

  private DialogTooltipBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout tooltipContainer, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tooltipContainer = tooltipContainer;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back unattached, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooltipBinding bind(@NonNull View rootView) {
    // id always holds the last id tried. After a break out of the labeled block, it names exactly
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tooltip_container;
      LinearLayout tooltipContainer = rootView.findViewById(id);
      if (tooltipContainer == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      TextView tooltipText = rootView.findViewById(id);
      if (tooltipText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a FrameLayout, or this cast
      // throws.
      return new DialogTooltipBinding((FrameLayout) rootView, closeButton, tooltipContainer,
          tooltipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
