/*
 * Binds a LinearLayout controls row whose footer is itself a player overlay. bind first looks up
 * the divider, then hands the footer view to PlayerOverlayBinding.bind and stores the nested
 * binding. This class reports a missing divider or footer. A footer lacking one of its own
 * children fails inside the nested bind, with that binding's message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class PlayerControlsRowAltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  /**
   * Nested binding built from the footer view; its getRoot returns that same footer view.
   */
  @NonNull
  public final PlayerOverlayBinding footer;

  private PlayerControlsRowAltBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull PlayerOverlayBinding footer) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsRowAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists here, so callers pass a parent or null explicitly.
    View root = inflater.inflate(ResourceIdsTertiary.playerControlsRowAlt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsRowAltBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root of another type fails with
    // ClassCastException. The same object is later passed as both rootView and container.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = ResourceIdsPrimary.controlsDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.controlsFooter;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Reached only after both lookups succeeded. Exceptions from the nested bind propagate out
      // of this method unchanged.
      PlayerOverlayBinding footerBinding = PlayerOverlayBinding.bind(footer);
      return new PlayerControlsRowAltBinding((LinearLayout) rootView, container, divider,
          footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
