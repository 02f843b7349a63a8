/*
 * Binds a layout with a ConstraintLayout root and one required ImageView. inflate creates the view
 * and passes it to bind, which finds the image by ID and throws if it is absent.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemCopThemeDayBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  private ItemCopThemeDayBannerBinding(ConstraintLayout rootView,
      ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCopThemeDayBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCopThemeDayBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cop_theme_day_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCopThemeDayBannerBinding bind(View rootView) {
    String missingId;
    int id;

    // With only one view to find, the check throws on the spot instead of jumping out of a labeled
    // block to a shared throw.
    id = 2131362798;
    ImageView imageView = rootView.findViewById(id);
    if (imageView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a missing image is reported before any
    // ClassCastException from a root that is not a ConstraintLayout.
    return new ItemCopThemeDayBannerBinding((ConstraintLayout) rootView, imageView);
  }
}
