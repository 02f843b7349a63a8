/*
 * Binds a layout whose root is a FrameLayout with no child views to look up, so the binding holds
 * nothing but that root. Both inflate overloads end in bind, which only checks for null and casts.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemEmptySectionBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ItemEmptySectionBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemEmptySectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEmptySectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEmptySectionBinding bind(View rootView) {
    if (rootView == null) {
      // The explicit check gives a named exception, because casting null on its own would not
      // fail.
      throw new NullPointerException("rootView");
    }

    return new ItemEmptySectionBinding((FrameLayout) rootView);
  }
}
