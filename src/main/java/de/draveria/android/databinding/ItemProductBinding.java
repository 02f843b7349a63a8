/*
 * Binds a layout with a ConstraintLayout root and one required ImageView. Only the three-argument
 * inflate exists, and it passes the new view to bind, which finds the image by ID and either
 * builds the binding or throws.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemProductBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  private ItemProductBinding(ConstraintLayout rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductBinding bind(View rootView) {
    String missingId;
    int id;

    id = 2131362529;
    ImageView imageView = rootView.findViewById(id);
    // A missing image throws a NullPointerException whose message carries the resource name of the
    // ID rather than the bare number.
    if (imageView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs last, after every required child has been found.
    return new ItemProductBinding((ConstraintLayout) rootView, imageView);
  }
}
