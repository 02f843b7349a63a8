/*
 * Binds a ConstraintLayout grid that pairs titles with images, laid out against four Guideline
 * helpers. The guidelines are bound because they carry IDs, even though a Guideline is not drawn.
 * inflate creates the tree and passes its root to bind. bind resolves thirteen child IDs in a
 * fixed order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class GuidelineGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Guideline is a ConstraintLayout positioning helper. Changing its position through this field
   * moves any views constrained to it.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final TextView fourthTitle;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final Guideline bottomGuideline;

  private GuidelineGridBinding(@NonNull ConstraintLayout root, @NonNull Guideline topGuideline,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView firstImage,
      @NonNull Guideline secondGuideline, @NonNull TextView secondTitle,
      @NonNull ImageView secondImage, @NonNull TextView thirdTitle, @NonNull ImageView thirdImage,
      @NonNull Guideline thirdGuideline, @NonNull TextView fourthTitle,
      @NonNull ImageView fourthImage, @NonNull Guideline bottomGuideline) {
    this.root = root;
    this.topGuideline = topGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstImage = firstImage;
    this.secondGuideline = secondGuideline;
    this.secondTitle = secondTitle;
    this.secondImage = secondImage;
    this.thirdTitle = thirdTitle;
    this.thirdImage = thirdImage;
    this.thirdGuideline = thirdGuideline;
    this.fourthTitle = fourthTitle;
    this.fourthImage = fourthImage;
    this.bottomGuideline = bottomGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuidelineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching happens explicitly afterwards, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdsTertiary.guidelineGrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineGridBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run top to bottom and stop at the first null. For example, if
    // secondImage is absent, six lookups have succeeded, the seventh fails, and id equals
    // gridSecondImage when the exception is built.
    missingId: {
      id = ResourceIdsPrimary.gridTopGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.gridTitleText;
      // findChildViewById infers its return type from the assignment, so a view with this ID but a
      // different class would fail with ClassCastException rather than return null.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.gridSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.gridFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.gridSecondGuideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.gridSecondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.gridSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.gridThirdTitle;
      TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.gridThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.gridThirdGuideline;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.gridFourthTitle;
      TextView fourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthTitle == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.gridFourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.gridBottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // No field here aliases the root. The root is only cast into root, and a
      // non-ConstraintLayout root throws ClassCastException.
      return new GuidelineGridBinding((ConstraintLayout) rootView, topGuideline, titleText,
          subtitleText, firstImage, secondGuideline, secondTitle, secondImage, thirdTitle,
          thirdImage, thirdGuideline, fourthTitle, fourthImage, bottomGuideline);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly one view, the
    // first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
