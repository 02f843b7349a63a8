/*
 * Inflates or wraps a LinearLayout row with a title TextView and two ImageViews. inflate produces
 * the root and passes it to bind. bind casts the root, then finds the three children by id in
 * order, throwing with the resource name of the first one missing. The root LinearLayout is
 * exposed both through getRoot() and through the contentLayout field.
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

public final class ImagePairRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters are positional and both icons are ImageViews. Swapping leftIcon and rightIcon
   * would still compile but would bind the wrong views.
   */
  private ImagePairRowBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout contentLayout, @NonNull final TextView titleText,
      @NonNull final ImageView leftIcon, @NonNull final ImageView rightIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * After inflation with attachToRoot false, the view is added only when attachToParent is true. A
   * null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static ImagePairRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(StringIds.W, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePairRowBinding bind(@NonNull View rootView) {
    // This cast comes before the lookups, so a non-LinearLayout root fails with ClassCastException
    // before any child is searched for.
    LinearLayout contentLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = ColorIds.L0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // If the title is found but this lookup fails, id still holds ColorIds.P0, so the exception
      // names that resource.
      id = ColorIds.P0;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ColorIds.Z1;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // contentLayout is passed twice, so getRoot() and contentLayout refer to the same
      // LinearLayout.
      return new ImagePairRowBinding(contentLayout, contentLayout, titleText, leftIcon,
          rightIcon);
    }
    @NonNull
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
