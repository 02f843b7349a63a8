/*
 * Binds the image-and-text item layout: a ConstraintLayout root with caption, subtitle and title
 * TextViews and an icon ImageView. bind looks the four children up by ID in a fixed order and
 * throws on the first one missing. The root itself is also stored as root2, so getRoot() and root2
 * return the same object.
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

import app.nav.R;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  /**
   * Not looked up by ID; bind fills it with the cast root view.
   */
  @NonNull
  public final ConstraintLayout root2;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ImageTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull ImageView icon, @NonNull ConstraintLayout root2, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.root = rootView;
    this.caption = caption;
    this.icon = icon;
    this.root2 = root2;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it. attachToParent
    // true then adds it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.skyline_image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it holding the ID of the view that was
    // not found.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so a field that is the root itself is
      // obtained by casting. This cast sits between lookups: a root of another type fails here
      // with ClassCastException, not with the missing-view message.
      ConstraintLayout root2 = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ImageTextItemBinding((ConstraintLayout) rootView, caption, icon, root2, subtitle,
          title);
    }
    // Only reached by a break. For example, if caption, icon and subtitle are found but title is
    // not, the message names the title ID.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
