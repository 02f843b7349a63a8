/*
 * Binds a layout with a ConstraintLayout root and one ImageView found by ID. Only the
 * three-argument inflate exists, and it passes the view to bind. bind throws with the resource
 * name when the image is missing.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemHeroProductBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  private ItemHeroProductBinding(ConstraintLayout rootView,
      ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHeroProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hero_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHeroProductBinding bind(View rootView) {
    String missingId;
    int id;

    // ItemProductBinding and ItemRvpSliderProductBinding look up this same ID for their image
    // views, so all three layouts share one image ID.
    id = 2131362529;
    ImageView imageView = rootView.findViewById(id);
    if (imageView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemHeroProductBinding((ConstraintLayout) rootView, imageView);
  }
}
