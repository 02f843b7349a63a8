/*
 * Binds a LinearLayout root holding an ImageView (item_image) and a TextView (item_caption), and
 * stores the root twice, as getRoot() and as itemLayout. Lookups run in that order. The first view
 * that is absent ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout itemLayout;

  private ImageTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView caption, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.image = image;
    this.caption = caption;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // If item_image is present but item_caption is not, id is left at item_caption's id, so the
    // message names item_caption.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Cast after both lookups, so a root of another type surfaces only once both children exist.
      LinearLayout itemLayout = (LinearLayout) rootView;

      return new ImageTextItemBinding(itemLayout, image, caption, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so the view returned is the
    // item, not parent.
    View root = inflater.inflate(R.layout.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
