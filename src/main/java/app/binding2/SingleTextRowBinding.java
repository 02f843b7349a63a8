/*
 * Inflates or wraps a LinearLayout row containing one required TextView. inflate produces the root
 * and passes it to bind. bind casts the root and finds the TextView by id, throwing with its
 * resource name if the TextView is absent. The root LinearLayout is exposed both through getRoot()
 * and through the contentLayout field.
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

public final class SingleTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  private SingleTextRowBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout contentLayout, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(StringIds.X, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextRowBinding bind(@NonNull View rootView) {
    // The cast precedes the lookup, so a non-LinearLayout root fails with ClassCastException
    // before the title is searched for.
    LinearLayout contentLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      // TitleRowBinding binds the same id from ColorIds.R2 against a LinearLayout root. Both
      // bindings accept either layout if that child is present.
      id = ColorIds.R2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // contentLayout fills both the root slot and the contentLayout slot, so both refer to one
      // view.
      return new SingleTextRowBinding(contentLayout, contentLayout, titleText);
    }
    @NonNull
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
