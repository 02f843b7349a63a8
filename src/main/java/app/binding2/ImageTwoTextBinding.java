/*
 * Binds a ConstraintLayout holding an image and two text views, a title and a subtitle. inflate
 * uses StringIds.imageTwoText, and bind checks the children under the imageTwoText ids in order.
 * The first missing child raises a NullPointerException carrying its resource name, so a
 * constructed binding has no null fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.nav.ColorIds;
import app.nav.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTwoTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView title;
  private ImageTwoTextBinding(
   @NonNull ConstraintLayout rootView,
   @NonNull ImageView image,
   @NonNull TextView subtitle,
   @NonNull TextView title
  ) {
    this.rootView = rootView;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout parameters without receiving the view; addView below attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(StringIds.imageTwoText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ImageTwoTextBinding.bind(root);
  }
  @NonNull
  public static ImageTwoTextBinding bind(@NonNull View rootView) {
    // The image is checked first, then the subtitle, then the title. If, say, only the title is
    // missing, id ends as ColorIds.imageTwoTextTitle and that name appears in the exception.
    int id = ColorIds.imageTwoTextImage;
    final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = ColorIds.imageTwoTextSubtitle;
      final TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle != null) {
        id = ColorIds.imageTwoTextTitle;
        final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          // The root cast fails with ClassCastException for any root type other than
          // ConstraintLayout.
          return new ImageTwoTextBinding((ConstraintLayout) rootView, image, subtitle, title);
        }
      }
    }
    // Only a null lookup result leads here.
    final String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
