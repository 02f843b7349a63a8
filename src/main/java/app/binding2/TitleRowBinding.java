/*
 * Inflates or wraps a LinearLayout row holding one required TextView. inflate produces the root
 * and passes it to bind. bind casts the root and looks the TextView up by id. It throws a
 * NullPointerException naming that id when the TextView is missing. The root is also published as
 * the contentLayout field.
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

public final class TitleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  private TitleRowBinding(@NonNull final LinearLayout rootView,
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
  public static TitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(StringIds.U, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any root whose class is LinearLayout or a subclass. Any other root throws
   * ClassCastException at the first cast.
   */
  @NonNull
  public static TitleRowBinding bind(@NonNull View rootView) {
    LinearLayout contentLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      // SingleTextRowBinding uses this same id. A missing child here always reports the resource
      // name of ColorIds.R2.
      id = ColorIds.R2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // contentLayout goes into both constructor slots, so getRoot() and contentLayout return the
      // same view.
      return new TitleRowBinding(contentLayout, contentLayout, titleText);
    }
    @NonNull
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
