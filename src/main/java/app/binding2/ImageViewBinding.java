/*
 * Wraps a layout whose root is itself the ImageView. No child lookup is done, so root and image
 * always refer to the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.nav.StringIds;
import androidx.viewbinding.ViewBinding;

public final class ImageViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;
  @NonNull
  public final ImageView image;
  private ImageViewBinding(
   @NonNull ImageView rootView,
   @NonNull ImageView image
  ) {
    this.rootView = rootView;
    this.image = image;
  }
  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is attached only through the explicit addView, never by the inflater.
    View root = inflater.inflate(StringIds.imageView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ImageViewBinding.bind(root);
  }
  @NonNull
  public static ImageViewBinding bind(@NonNull View rootView) {
    // This is the only check bind performs; a non-null root that is not an ImageView fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is passed for both parameters, making getRoot() and image the same object.
    return new ImageViewBinding((ImageView) rootView, (ImageView) rootView);
  }
}
