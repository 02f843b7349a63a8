/*
 * Inflates or wraps a ConstraintLayout item and exposes thirteen child views, including an
 * UnderlinedTextView and the Barrier and Flow constraint helpers. inflate produces the root view
 * and passes it to bind. bind resolves every child by id in a fixed sequence and stops at the
 * first absent one, turning its id into a resource name for the exception message. The resulting
 * holder keeps direct references to these views, so callers reach them without further lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

import com.callaria.android.product.pdp.datasheet.UnderlinedTextView;

public final class DatasheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final UnderlinedTextView detailText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Barrier barrier;

  /**
   * The parameter order differs from the field order, and bind passes its arguments by position.
   * Five parameters are TextViews, so swapping two of them still compiles but wires the wrong view
   * into a field.
   */
  private DatasheetItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button actionButton, @NonNull final TextView titleText,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final UnderlinedTextView detailText, @NonNull final ImageView iconImage,
      @NonNull final TextView valueText, @NonNull final TextView labelText,
      @NonNull final TextView subtitleText, @NonNull final TextView captionText,
      @NonNull final ConstraintLayout footerLayout, @NonNull final Barrier barrier,
      @NonNull final Flow flow, @NonNull final ImageView thumbnail) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerLayout = footerLayout;
    this.barrier = barrier;
    this.flow = flow;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view is inflated with attachToRoot false. The parent can then supply layout parameters
   * without the view being added yet. When attachToParent is true, it is added explicitly, so
   * parent must then be non-null.
   */
  @NonNull
  public static DatasheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(StringIds.R, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatasheetItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block with id still set to the lookup that failed. The code
    // after the block resolves that id to a resource name and throws.
    missingId: {
      id = ColorIds.s;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ColorIds.w;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ColorIds.x;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast when assigned here. A view of another
      // class under this id fails with ClassCastException instead of returning null.
      id = ColorIds.y;
      UnderlinedTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ColorIds.z;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ColorIds.A;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ColorIds.C;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ColorIds.D;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ColorIds.F;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ColorIds.B2;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Barrier and Flow are looked up like ordinary children, and a missing one aborts the bind
      // like any other missing view.
      id = ColorIds.C2;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ColorIds.D2;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ColorIds.Z4;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all thirteen lookups succeed. The order of
      // the arguments must match the constructor's parameter list.
      return new DatasheetItemBinding((ConstraintLayout) rootView, actionButton, titleText,
          contentLayout, detailText, iconImage, valueText, labelText, subtitleText, captionText,
          footerLayout, barrier, flow, thumbnail);
    }
    @NonNull
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
