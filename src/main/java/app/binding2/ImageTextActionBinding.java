/*
 * Inflates or wraps a ConstraintLayout holding an image, a divider, two TextViews, a button, a
 * LinearLayout and a nested ConstraintLayout. inflate produces the root and passes it to bind.
 * bind finds the seven children by id in a fixed order and builds the holder only when all of them
 * are present. The first missing child stops the process, and its resource name goes into the
 * exception message.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class ImageTextActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  /**
   * The argument order here differs from the field declaration order. bind relies on this exact
   * positional order, and title and subtitle share the TextView type.
   */
  private ImageTextActionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView image, @NonNull final View divider,
      @NonNull final TextView title, @NonNull final ConstraintLayout container,
      @NonNull final Button button, @NonNull final LinearLayout listLayout,
      @NonNull final TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.divider = divider;
    this.title = title;
    this.container = container;
    this.button = button;
    this.listLayout = listLayout;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation uses the parent only for layout parameters. The view is attached by addView only
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ImageTextActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(StringIds.R0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ColorIds.t;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ColorIds.u;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ColorIds.v;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike several sibling bindings, container here is a separate ConstraintLayout found by
      // id, not the root itself.
      id = ColorIds.J;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ColorIds.I2;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // A LinearLayout under this id is cast on assignment, so a view of another class here throws
      // ClassCastException rather than taking the missing-view path.
      id = ColorIds.k5;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ColorIds.b7;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds.
      return new ImageTextActionBinding((ConstraintLayout) rootView, image, divider, title,
          container, button, listLayout, subtitle);
    }
    @NonNull
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
