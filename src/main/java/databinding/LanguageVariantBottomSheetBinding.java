/*
 * Wraps the language_variant_bottom_sheet layout, whose LinearLayout root is also exposed as
 * container. bind does no id lookups, so it fails only on a null root or on a root of another
 * type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

/**
 * View binding for language_variant_bottom_sheet: the list the language variants are added to.
 */
public final class LanguageVariantBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private LanguageVariantBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageVariantBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_variant_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageVariantBottomSheetBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so it is checked here and the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    LinearLayout container = (LinearLayout) rootView;
    // rootView and container are the same object.
    return new LanguageVariantBottomSheetBinding(container, container);
  }
}
