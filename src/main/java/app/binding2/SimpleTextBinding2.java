/*
 * Wraps a linear layout containing a label between top and bottom divider views. inflate builds it
 * from StringIds.simpleText. bind fetches the bottom divider, label and top divider by their
 * ColorIds constants and builds the holder only if all three are found; otherwise it throws naming
 * the missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class SimpleTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView label;

  @NonNull
  public final View topDivider;

  private SimpleTextBinding2(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull TextView label, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.label = label;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(StringIds.simpleText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding2 bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so a break reports exactly the view that was
    // absent. A missing label yields the name for ColorIds.simpleTextLabel even though the bottom
    // divider was found.
    missingId: {
      id = ColorIds.simpleTextBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ColorIds.simpleTextLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ColorIds.simpleTextTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type fails with ClassCastException after all
      // three lookups succeed.
      return new SimpleTextBinding2((LinearLayout) rootView, bottomDivider, label, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
