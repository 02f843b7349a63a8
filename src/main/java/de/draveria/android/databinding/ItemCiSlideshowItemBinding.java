/*
 * Binds item_ci_slideshow_item, whose root is itself the only view. bind checks the root for null
 * and casts it to ImageView without any child lookups, so getRoot and imageView return the same
 * object.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemCiSlideshowItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ItemCiSlideshowItemBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCiSlideshowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the ImageView itself, and it is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ci_slideshow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiSlideshowItemBinding bind(@NonNull View rootView) {
    // There is no child id to report, so a null root gets its own NullPointerException with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView imageView = (ImageView) rootView;

    return new ItemCiSlideshowItemBinding((ImageView) rootView, imageView);
  }
}
