/*
 * Has the same shape as the alternate row but inflates playerControlsRow. It resolves the divider
 * and footer by the same two ids and wraps the footer in a PlayerOverlayBinding, so both row
 * layouts must carry these ids for bind to succeed. This class reports errors for the divider or
 * footer; views missing inside the footer are reported by the nested bind.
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

public final class PlayerControlsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root once, before any lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final PlayerOverlayBinding footer;

  private PlayerControlsRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View divider, @NonNull PlayerOverlayBinding footer) {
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
  public static PlayerControlsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsTertiary.playerControlsRow, parent, false);
    // parent must be non-null when attachToParent is true, because the inflater call above never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsRowBinding bind(@NonNull View rootView) {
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
      // Runs only after both lookups succeeded, so a nested binding is never built for a row
      // missing its divider.
      PlayerOverlayBinding footerBinding = PlayerOverlayBinding.bind(footer);
      return new PlayerControlsRowBinding((LinearLayout) rootView, container, divider, footerBinding
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
