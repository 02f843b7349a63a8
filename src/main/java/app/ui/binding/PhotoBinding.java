/*
 * Holds a FrameLayout root from the photo layout with one required PhotoImageView. Only the
 * three-argument inflate exists. It inflates the root detached, attaches it on request and passes
 * it to bind, which throws naming photo_image when that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.pdp.PhotoImageView;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class PhotoBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final PhotoImageView photoImage;

  private PhotoBinding(@NonNull FrameLayout rootView, @NonNull PhotoImageView photoImage) {
    this.rootView = rootView;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, possibly null, only supplies layout params. attachToParent true requires it to
    // be non-null.
    View root = inflater.inflate(ResourceIdsTertiary.photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.photo_image;
      // A view with photo_image that is not a PhotoImageView throws ClassCastException at this
      // assignment.
      PhotoImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new PhotoBinding((FrameLayout) rootView, photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
