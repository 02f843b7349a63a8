/*
 * Binds the image_merge layout, whose single required ImageView is placed directly into a
 * caller-supplied parent. inflate adds the layout's contents to that parent and then binds the
 * parent itself, so getRoot returns the parent, not a new view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ImageBinding2 implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final ImageView mergeImage;

  private ImageBinding2(@NonNull View rootView, @NonNull ImageView mergeImage) {
    this.rootView = rootView;
    this.mergeImage = mergeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, so a null parent is rejected here with the name
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This overload attaches the inflated content to parent. Calling inflate twice on one parent
    // adds the image twice, and bind then finds the first one.
    inflater.inflate(ResourceIdsTertiary.image_merge, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageBinding2 bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.merge_image;
      ImageView mergeImage = ViewBindings.findChildViewById(rootView, id);
      if (mergeImage == null) {
        break missingId;
      }

      // No cast: the root stays a plain View because it is whatever parent was given.
      return new ImageBinding2(rootView, mergeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
