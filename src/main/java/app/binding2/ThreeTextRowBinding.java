/*
 * Inflates or wraps a LinearLayout row with a primary TextView, an ImageView and a secondary
 * TextView. inflate produces the root and passes it to bind. bind casts the root first, then
 * resolves the three children by id in order. The first missing child produces an exception
 * carrying its resource name. The root is exposed as both getRoot() and contentLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class ThreeTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * primaryText and secondaryText share a type. Swapping them in this positional list would
   * compile but bind the wrong views.
   */
  private ThreeTextRowBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout contentLayout, @NonNull final TextView primaryText,
      @NonNull final ImageView icon, @NonNull final TextView secondaryText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.primaryText = primaryText;
    this.icon = icon;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ThreeTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(StringIds.T, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextRowBinding bind(@NonNull View rootView) {
    // The cast precedes every lookup, so a root of another type fails with ClassCastException
    // before any child id is checked.
    LinearLayout contentLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = ColorIds.u6;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ColorIds.v6;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reaching this lookup means the first two children were found. If it fails, the message
      // names the id from ColorIds.w6.
      id = ColorIds.w6;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The same LinearLayout is passed as both root and contentLayout.
      return new ThreeTextRowBinding(contentLayout, contentLayout, primaryText, icon,
          secondaryText);
    }
    @NonNull
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
