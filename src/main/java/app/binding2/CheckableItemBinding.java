/*
 * Holds a row whose root is a ConstraintLayout and exposes four child views that must exist, each
 * found by id. Callers inflate the layout themselves and pass its root to bind. bind looks the
 * children up in a fixed order. It builds the holder only when every lookup succeeds; otherwise it
 * throws, naming the first id that was not found.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private CheckableItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View divider, @NonNull final CheckBox checkBox,
      @NonNull final ImageView icon, @NonNull final TextView label) {
    this.rootView = rootView;
    this.divider = divider;
    this.checkBox = checkBox;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Accepts only an already inflated root, since this class has no inflate method.
   */
  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the constructor, leaving id set to the id
    // that failed. For example, if the divider and check box are found but ColorIds.d0 yields
    // nothing, the exception names that resource.
    missingId: {
      id = ColorIds.b0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ColorIds.c0;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ColorIds.d0;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ColorIds.e0;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout therefore raises ClassCastException rather than the missing-view error.
      return new CheckableItemBinding((ConstraintLayout) rootView, divider, checkBox, icon, label);
    }
    @NonNull
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
