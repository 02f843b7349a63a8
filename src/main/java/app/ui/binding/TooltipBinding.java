/*
 * Binds a layout whose root is itself a TooltipView and which has no children to look up. bind
 * only casts the root and stores it in both fields. inflate loads the tooltip layout and forwards
 * the root to bind, attaching it to the parent only on request.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.view.TooltipView;
import app.campaign2.ResourceIdsTertiary;

public final class TooltipBinding implements ViewBinding {
  @NonNull
  private final TooltipView rootView;

  @NonNull
  public final TooltipView tooltipView;

  private TooltipBinding(@NonNull TooltipView rootView, @NonNull TooltipView tooltipView) {
    this.rootView = rootView;
    this.tooltipView = tooltipView;
  }

  @Override
  @NonNull
  public TooltipView getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsTertiary.tooltip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the NonNull annotation is not enforced at runtime. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a TooltipView.
    TooltipView tooltipView = (TooltipView) rootView;

    return new TooltipBinding((TooltipView) rootView, tooltipView);
  }
}
