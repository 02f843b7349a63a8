/*
 * Binds a ConstraintLayout row containing an image, a subtitle and a title. inflate creates it
 * from StringIds.imageTextPair and passes the root to bind. bind resolves the three children in
 * order and throws a NullPointerException naming the first one missing, so a returned instance
 * always has all three views.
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

public final class ImageTextPairBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView title;
  private ImageTextPairBinding2(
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
  public static ImageTextPairBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens explicitly afterwards
    // when requested.
    View root = inflater.inflate(StringIds.imageTextPair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ImageTextPairBinding2.bind(root);
  }
  @NonNull
  public static ImageTextPairBinding2 bind(@NonNull View rootView) {
    // Lookup order is image, subtitle, title. id keeps the most recent id so the error names where
    // the chain stopped; with the image present but no subtitle, the message names
    // ColorIds.imageTextPairSubtitle.
    int id = ColorIds.imageTextPairImage;
    final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = ColorIds.imageTextPairSubtitle;
      final TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle != null) {
        id = ColorIds.imageTextPairTitle;
        final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          // Casting the root throws ClassCastException if it is not a ConstraintLayout.
          return new ImageTextPairBinding2((ConstraintLayout) rootView, image, subtitle, title);
        }
      }
    }
    // Reached only when a lookup returned null.
    final String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
