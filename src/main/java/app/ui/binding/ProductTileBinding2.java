/*
 * Binds an existing LinearLayout tile holding an image, six text views, an ImageButton and an
 * inner content LinearLayout, each found by id under the root. The root is stored both as
 * getRoot() and as tileLayout. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first absent view. It casts the root only after all nine
 * children are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ProductTileBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  /**
   * Found by id below the root, which findChildViewById never matches itself, so content is always
   * a different view from tileLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout tileLayout;

  private ProductTileBinding2(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull ImageButton button,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText, @NonNull LinearLayout content,
      @NonNull LinearLayout tileLayout) {
    this.rootView = rootView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.button = button;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.content = content;
    this.tileLayout = tileLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTileBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tile_fourth_text is absent, id ends at its value after five successful lookups. The
      // message names tile_fourth_text, and tile_fifth_text, tile_sixth_text and tile_content are
      // never searched.
      id = R.id.tile_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tile_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tile_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tile_button;
      // Typed as ImageButton; a view of another class under tile_button throws ClassCastException
      // here instead of being reported as missing.
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tile_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tile_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.tile_fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.tile_sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.tile_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      LinearLayout tileLayout = (LinearLayout) rootView;

      // tileLayout fills both the rootView and tileLayout slots. With six TextView arguments in a
      // row, swapping any two of them would compile without error.
      return new ProductTileBinding2(tileLayout, image, firstText, secondText, button,
          thirdText, fourthText, fifthText, sixthText, content, tileLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
