/*
 * Inflates or wraps a ConstraintLayout holding a divider view, an icon ImageView and an overlay
 * view. inflate produces the root and passes it to bind. bind performs three ordered lookups and
 * casts the root between the second and third. It throws with the failing resource name at the
 * first miss. The root is stored as both the private root and the public container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class OverlayBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View overlay;

  /**
   * bind passes the same object for rootView and container. The remaining arguments follow this
   * positional order.
   */
  private OverlayBadgeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View divider, @NonNull final ImageView icon,
      @NonNull final ConstraintLayout container, @NonNull final View overlay) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.container = container;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(StringIds.Y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ColorIds.l1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This lookup and the overlay lookup use the same ids that ImageOverlayBinding stores as
      // image and footer.
      id = ColorIds.r7;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast follows the divider and icon lookups, so a wrong root type appears as
      // ClassCastException only when both succeed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ColorIds.s7;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Passing container twice makes getRoot() and the container field the same view.
      return new OverlayBadgeBinding(container, divider, icon, container, overlay);
    }
    @NonNull
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
