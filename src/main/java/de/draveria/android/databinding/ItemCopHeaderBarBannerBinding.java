/*
 * Wraps a layout whose root view is a HeaderBarBannerView and gives callers typed access to it.
 * Callers either inflate the layout, which hands the new view to bind, or call bind on a view they
 * already have, and both paths end in the private constructor.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;
import de.draveria.shared.view.HeaderBarBannerView;

public final class ItemCopHeaderBarBannerBinding implements ViewBinding {
  private final HeaderBarBannerView rootView;

  public final HeaderBarBannerView headerBarBannerView;

  private ItemCopHeaderBarBannerBinding(HeaderBarBannerView rootView,
      HeaderBarBannerView headerBarBannerView) {
    this.rootView = rootView;
    this.headerBarBannerView = headerBarBannerView;
  }

  @Override
  public HeaderBarBannerView getRoot() {
    return rootView;
  }

  public static ItemCopHeaderBarBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCopHeaderBarBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand, so the inflated root
    // stays the return value. Passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.item_cop_header_bar_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCopHeaderBarBannerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HeaderBarBannerView headerBarBannerView = (HeaderBarBannerView) rootView;

    return new ItemCopHeaderBarBannerBinding((HeaderBarBannerView) rootView, headerBarBannerView);
  }
}
