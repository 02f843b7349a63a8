/*
 * Binds a layout whose root is a TooltipView with no looked-up children, so bind comes down to a
 * null check and a cast. The inflate overloads create the view and delegate to bind.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;
import de.draveria.android.view.TooltipView;

public final class ViewGdprPopupBinding implements ViewBinding {
  @NonNull
  private final TooltipView rootView;

  /**
   * Only the root is stored. The second argument is the same object that bind passes.
   */
  private ViewGdprPopupBinding(@NonNull final TooltipView rootView,
      @NonNull final TooltipView tooltip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TooltipView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGdprPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the view gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGdprPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gdpr_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGdprPopupBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with a null root could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TooltipView fails here with a ClassCastException.
    TooltipView tooltip = (TooltipView) rootView;

    return new ViewGdprPopupBinding(tooltip, tooltip);
  }
}
