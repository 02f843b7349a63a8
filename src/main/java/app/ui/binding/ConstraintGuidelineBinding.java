/*
 * Gives typed, final references to nine children of a layout whose root is a ConstraintLayout,
 * plus the root itself. inflate builds the view tree from the layout resource and hands its root
 * to bind. bind resolves each required child by id and casts it to its widget type. It then either
 * builds the binding or throws, naming the first id that could not be found. A binding only holds
 * references into the view tree; the views stay owned by whatever hierarchy they are attached to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ConstraintGuidelineBinding implements ViewBinding {
  /**
   * The same object as container, kept private so getRoot can return it with its ConstraintLayout
   * type for callers that want the root.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final Guideline bottomGuideline;

  public final Guideline endGuideline;

  public final ImageView imageView;

  public final TextView labelView;

  public final TextView priceView;

  public final Guideline topGuideline;

  public final View divider;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the view arguments
   * reaching here is null.
   */
  private ConstraintGuidelineBinding(final ConstraintLayout rootView,
      final ConstraintLayout container, final Guideline bottomGuideline,
      final Guideline endGuideline, final ImageView imageView,
      final TextView labelView, final TextView priceView,
      final Guideline topGuideline, final View divider,
      final TextView subtitleView, final TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.imageView = imageView;
    this.labelView = labelView;
    this.priceView = priceView;
    this.topGuideline = topGuideline;
    this.divider = divider;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConstraintGuidelineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs to search. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(ResourceIdsTertiary.constraintGuideline, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConstraintGuidelineBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // A failed lookup leaves this labeled block through break while id still holds the id just
    // tried. For example, if bottomGuideline is found but itemTitle is not, control skips to the
    // throw below with id equal to ResourceIdsPrimary.itemTitle.
    missingId: {
      id = ResourceIdsPrimary.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.itemTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.itemSubtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.itemImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.price;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.itemLabel;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root doubles as container. This cast, like the one passed to the constructor, throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIdsPrimary.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new ConstraintGuidelineBinding((ConstraintLayout) rootView, container, bottomGuideline,
          endGuideline, imageView, labelView, priceView, topGuideline, divider, subtitleView,
          titleView);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the layout
    // child that was absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
