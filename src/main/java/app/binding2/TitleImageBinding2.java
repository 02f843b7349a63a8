/*
 * Binds the title-and-image header layout: a ConstraintLayout root with a title TextView and an
 * ImageView, looked up under the header_ IDs. bind returns a filled binding or throws, naming the
 * first missing ID. body is the root itself.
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

public final class TitleImageBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private TitleImageBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout body,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.root = rootView;
    this.body = body;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. It is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.skyline_title_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleImageBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view: header_title is
    // checked first, then header_icon.
    missingId: {
      id = R.id.header_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so body is filled by casting the root
      // itself. This cast runs only after both lookups succeed.
      ConstraintLayout body = (ConstraintLayout) rootView;

      // Arguments follow the constructor order (body, icon, title), not the lookup order above.
      return new TitleImageBinding2((ConstraintLayout) rootView, body, icon, title);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
