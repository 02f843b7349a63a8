/*
 * Inflates or wraps a ConstraintLayout holding an image, an overlay view and a footer view.
 * inflate produces the root and hands it to bind. bind performs three ordered lookups and casts
 * the root between the second and third. It throws with the failing resource name at the first
 * miss. The same root object is stored as both the private root and the public container.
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

public final class ImageOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View footer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View overlay;

  /**
   * The parameter order is positional and differs from the field order. bind passes container for
   * the rootView parameter as well.
   */
  private ImageOverlayBinding(@NonNull final ConstraintLayout rootView, @NonNull final View overlay,
      @NonNull final ImageView image, @NonNull final ConstraintLayout container,
      @NonNull final View footer) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.image = image;
    this.container = container;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(StringIds.S, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ColorIds.D4;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // OverlayBadgeBinding resolves the same ids as this line and the footer lookup, but stores
      // them in fields named icon and overlay.
      id = ColorIds.r7;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast comes after the overlay and image are found. A wrong root type is reported as
      // ClassCastException only when both of those lookups succeed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ColorIds.s7;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // container fills both the root slot and the container slot, so getRoot() and container
      // return the same view.
      return new ImageOverlayBinding(container, overlay, image, container, footer);
    }
    @NonNull
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
