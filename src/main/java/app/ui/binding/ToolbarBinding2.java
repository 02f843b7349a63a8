/*
 * Binds a toolbar layout under a ConstraintLayout root, with a back button, a logo, a guideline
 * and title and subtitle texts. inflate exists only in the three-argument form and always goes
 * through bind. bind stores the root twice, as rootView and as toolbarLayout. It casts the root
 * between the guideline and title lookups, so a root of the wrong type fails there with
 * ClassCastException instead of the missing-view exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ToolbarBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView logoImage;

  /**
   * A Guideline is a layout helper view; bind looks it up by id and requires it like the visible
   * children.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Same object as rootView, cast once inside bind.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private ToolbarBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageView logoImage, @NonNull Guideline guideline, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.logoImage = logoImage;
    this.guideline = guideline;
    this.toolbarLayout = toolbarLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsTertiary.secondaryToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go back button, logo, guideline, title, subtitle. The first null stops the chain,
      // and its id is the one reported.
      id = ResourceIdsPrimary.toolbarBackButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.toolbarLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.toolbarGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      // Placed mid-sequence, so a wrong root type is caught only if the first three lookups
      // succeeded. Any of them failing exits the block earlier.
      ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

      id = ResourceIdsPrimary.toolbarTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.toolbarSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      return new ToolbarBinding2((ConstraintLayout) rootView, backButton, logoImage, guideline,
          toolbarLayout, titleView, subtitleView);
    }
    // Needs the root's Resources to turn the numeric id into a name; it runs only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
