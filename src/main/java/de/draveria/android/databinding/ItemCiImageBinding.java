/*
 * Binds item_ci_image, a FrameLayout root with one required image that bind finds through an id
 * from the imported library R class. inflate creates the tree detached, optionally adds it to the
 * parent and then calls bind.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appboy.ui.R;

public final class ItemCiImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  private ItemCiImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(de.draveria.android.R.layout.item_ci_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiImageBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView imageView = rootView.findViewById(R.id.image);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the image check, so a missing image is reported
      // before a wrong root type.
      return new ItemCiImageBinding((FrameLayout) rootView, imageView);
    }
    // Only the image lookup can reach this, so the message always names the image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
