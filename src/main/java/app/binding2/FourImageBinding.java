/*
 * Binds an existing view tree whose root is a ConstraintLayout to four ImageView fields and to the
 * root itself. There is no inflate method, so callers inflate the layout elsewhere and pass its
 * root to bind. bind looks up the four images in order and throws an exception naming the first id
 * it cannot find.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;

public final class FourImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFourOne;

  @NonNull
  public final ImageView imageFourTwo;

  @NonNull
  public final ImageView imageFourThree;

  @NonNull
  public final ImageView imageFourFour;

  /**
   * Not found by id: bind sets this to the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout imageNotLoadedSection;

  private FourImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFourOne,
      @NonNull ImageView imageFourTwo, @NonNull ImageView imageFourThree,
      @NonNull ImageView imageFourFour, @NonNull ConstraintLayout imageNotLoadedSection) {
    this.rootView = rootView;
    this.imageFourOne = imageFourOne;
    this.imageFourTwo = imageFourTwo;
    this.imageFourThree = imageFourThree;
    this.imageFourFour = imageFourFour;
    this.imageNotLoadedSection = imageNotLoadedSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set just before each lookup. For example, a missing third image leaves id at
    // ColorIds.image_four_three when the block is left.
    missingId: {
      id = ColorIds.image_four_one;
      ImageView imageFourOne = ViewBindings.findChildViewById(rootView, id);
      if (imageFourOne == null) {
        break missingId;
      }

      id = ColorIds.image_four_two;
      ImageView imageFourTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageFourTwo == null) {
        break missingId;
      }

      id = ColorIds.image_four_three;
      ImageView imageFourThree = ViewBindings.findChildViewById(rootView, id);
      if (imageFourThree == null) {
        break missingId;
      }

      id = ColorIds.image_four_four;
      ImageView imageFourFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFourFour == null) {
        break missingId;
      }

      // Reached only after all four images were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout imageNotLoadedSection = (ConstraintLayout) rootView;

      return new FourImageBinding((ConstraintLayout) rootView, imageFourOne, imageFourTwo,
          imageFourThree, imageFourFour, imageNotLoadedSection);
    }
    // Reached only through a break. The resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
