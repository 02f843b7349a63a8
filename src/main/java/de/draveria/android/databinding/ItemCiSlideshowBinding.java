/*
 * Binds item_ci_slideshow, a LinearLayout root holding a HomeSliderView and several text views.
 * bind checks seven children by numeric id in a fixed order, including two that are typed only as
 * View and must still exist. It either returns the binding or throws a NullPointerException naming
 * the first missing id.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;
import de.draveria.shared.view.HomeSliderView;

public final class ItemCiSlideshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeSliderView sliderView;

  /**
   * Not a looked-up child: the constructor stores the root LinearLayout here, so indicatorLayout
   * and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  /**
   * The rootLayout argument becomes indicatorLayout; every argument has already passed bind's null
   * checks.
   */
  private ItemCiSlideshowBinding(@NonNull LinearLayout rootView,
      @NonNull HomeSliderView sliderView, @NonNull LinearLayout rootLayout,
      @NonNull TextView titleText, @NonNull View divider, @NonNull View spaceTop,
      @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.sliderView = sliderView;
    this.indicatorLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCiSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ci_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiSlideshowBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the first missing view.
    int id;
    missingId: {
      // The slider is checked first, so a layout without it reports that id even if later views
      // are also missing.
      id = 2131361991;
      HomeSliderView sliderView = rootView.findViewById(2131361991);
      if (sliderView == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root of the wrong class fails here only after the
      // slider was found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131362679;
      TextView titleText = rootView.findViewById(2131362679);
      if (titleText == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this id satisfies the check.
      id = 2131362680;
      View divider = rootView.findViewById(2131362680);
      if (divider == null) {
        break missingId;
      }

      id = 2131362681;
      View spaceTop = rootView.findViewById(2131362681);
      if (spaceTop == null) {
        break missingId;
      }

      id = 2131362683;
      TextView subtitleText = rootView.findViewById(2131362683);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362684;
      TextView captionText = rootView.findViewById(2131362684);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362685;
      TextView footerText = rootView.findViewById(2131362685);
      if (footerText == null) {
        break missingId;
      }

      // rootLayout is the same object as the cast root, so the binding holds the root twice under
      // different names.
      return new ItemCiSlideshowBinding((LinearLayout) rootView, sliderView, rootLayout, titleText,
          divider, spaceTop, subtitleText, captionText, footerText);
    }
    // The message names the first of the seven ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
