/*
 * Binds item_ci_image_and_text, a LinearLayout root holding an image and an included text block.
 * bind first requires the image and then finds the text block's root by id. It wraps that view in
 * a nested CiTextOnlyBinding, which callers reach as textBinding.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appboy.ui.R;

public final class ItemCiImageAndTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CiTextOnlyBinding textBinding;

  private ItemCiImageAndTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout rootLayout,
      @NonNull CiTextOnlyBinding textBinding) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textBinding = textBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCiImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(de.draveria.android.R.layout.item_ci_image_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiImageAndTextBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the first missing view.
    int id;
    missingId: {
      // The image id comes from the imported library R class, not the app's own, so the layout's
      // image must use that id.
      id = R.id.image;
      ImageView imageView = rootView.findViewById(R.id.image);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast before the text lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child is present.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131362778;
      View textBinding = rootView.findViewById(2131362778);
      if (textBinding == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so CiTextOnlyBinding.bind never
      // receives null from here.
      CiTextOnlyBinding binding_textBinding = CiTextOnlyBinding.bind(textBinding);

      return new ItemCiImageAndTextBinding((LinearLayout) rootView, imageView, rootLayout,
          binding_textBinding);
    }
    // The message names whichever of the two lookups failed first, the image or the text block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
