/*
 * Binds item_ci_text, a FrameLayout root whose only required child is an included text block. bind
 * finds that block by numeric id, wraps it in a nested CiTextOnlyBinding and stores the result.
 * inflate builds the tree detached, optionally adds it to the parent, and then calls bind.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemCiTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Reached only through this nested binding, because the layout's text views are bound by
   * CiTextOnlyBinding rather than here.
   */
  @NonNull
  public final CiTextOnlyBinding textBinding;

  private ItemCiTextBinding(@NonNull FrameLayout rootView, @NonNull CiTextOnlyBinding textBinding) {
    this.rootView = rootView;
    this.textBinding = textBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCiTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ci_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiTextBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the first missing view.
    int id;
    missingId: {
      id = 2131361992;
      View textBinding = rootView.findViewById(2131361992);
      if (textBinding == null) {
        break missingId;
      }
      // The nested binding is created before the root cast below, so a wrong root type is only
      // detected after this call.
      CiTextOnlyBinding binding_textBinding = CiTextOnlyBinding.bind(textBinding);

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new ItemCiTextBinding((FrameLayout) rootView, binding_textBinding);
    }
    // Only one lookup can fail, so this always names the text block's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
