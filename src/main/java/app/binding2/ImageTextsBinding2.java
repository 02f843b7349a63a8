/*
 * Holds the divider, image, subtitle and title of a card laid out in a constraint layout. inflate
 * produces the tree from StringIds.imageTexts and calls bind, which resolves the four children in
 * the order divider, image, subtitle, title. bind returns a holder only if every lookup succeeds;
 * the first null result ends binding with an exception naming that ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class ImageTextsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed only as View, so callers get no widget-specific methods, and bind accepts whatever view
   * carries the divider ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ImageTextsBinding2(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull ImageView image, @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.divider = divider;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(StringIds.imageTexts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextsBinding2 bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the failure path can name it. With divider and image found
    // but subtitle missing, id is ColorIds.imageTextsSubtitle at the throw.
    missingId: {
      id = ColorIds.imageTextsDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ColorIds.imageTextsImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ColorIds.imageTextsSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ColorIds.imageTextsTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ImageTextsBinding2((ConstraintLayout) rootView, divider, image, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
