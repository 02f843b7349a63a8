/*
 * Binds a ConstraintLayout card made of text fields, images, a frame, an overlay view and a
 * progress button. The card is positioned by one Guideline and two Barrier helpers, which are
 * bound like the other children. inflate creates the tree from a layout resource and hands its
 * root to bind. bind resolves sixteen child IDs in a fixed order and throws on the first missing
 * one. No field aliases the root, unlike bindings that cast rootView into a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.ProgressButton;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ProgressButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Guideline is a ConstraintLayout helper that is not drawn. Views constrained to it move if its
   * position is changed through this field.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the views it references, so it is
   * not sized or drawn directly.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed only as View, so callers get no subclass behaviour without their own cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  /**
   * This is the only field of a custom view type here. Its class is resolved by
   * findChildViewById's inferred generic type.
   */
  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView footerText;

  private ProgressButtonLayoutBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
      @NonNull Barrier barrier, @NonNull View overlay, @NonNull Barrier barrierBottom,
      @NonNull FrameLayout frameLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView priceText, @NonNull ProgressButton progressButton,
      @NonNull ImageView imageView, @NonNull TextView labelText, @NonNull ImageView iconImage,
      @NonNull TextView detailText, @NonNull TextView oldPriceText, @NonNull TextView badgeText,
      @NonNull TextView footerText) {
    this.root = root;
    this.guideline = guideline;
    this.barrier = barrier;
    this.overlay = overlay;
    this.barrierBottom = barrierBottom;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.progressButton = progressButton;
    this.imageView = imageView;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.detailText = detailText;
    this.oldPriceText = oldPriceText;
    this.badgeText = badgeText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // attachToRoot is always false so that adding can be done separately. A true attachToParent
    // needs a non-null parent, or addView fails.
    View root = inflater.inflate(ResourceIdsTertiary.progressButtonLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in declaration order, and each null breaks out at once with id on that
    // ID. For example, if priceText is missing, seven lookups have succeeded and id equals
    // progressPriceText when the exception is built.
    missingId: {
      id = ResourceIdsPrimary.progressGuideline;
      // The view is cast to the assigned type by inference. A matching ID on a view of another
      // class throws ClassCastException instead of breaking.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressOverlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressBarrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressFrameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressButton;
      ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressOldPriceText;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressBadgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. Any other root type throws
      // ClassCastException after all sixteen lookups have passed.
      return new ProgressButtonLayoutBinding((ConstraintLayout) rootView, guideline, barrier,
          overlay, barrierBottom, frameLayout, titleText, subtitleText, priceText, progressButton,
          imageView, labelText, iconImage, detailText, oldPriceText, badgeText, footerText);
    }
    // Reached only by a break, so the message names the first ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
