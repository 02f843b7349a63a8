/*
 * Binds a constraint layout with a title and a TopCropImageView. inflate builds the tree from
 * StringIds.topCropImage and calls bind, which looks up the title and then the image by their
 * ColorIds constants and uses the root itself as container. A missing child ends binding with an
 * exception naming its ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.TopCropImageView;
import app.nav.ColorIds;
import app.nav.StringIds;

public final class TopCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root; bind does not search for it but casts the root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TopCropImageView image;

  private TopCropImageBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull TextView title, @NonNull TopCropImageView image) {
    this.root = root;
    this.container = container;
    this.title = title;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated layout. Attaching is done by addView only
    // on request and needs a non-null parent.
    View root = inflater.inflate(StringIds.topCropImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopCropImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ColorIds.topCropImageTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ColorIds.topCropImageView;
      TopCropImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only after title and image are found, so the cast fails only for a root of another
      // type.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new TopCropImageBinding((ConstraintLayout) rootView, container, title, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
