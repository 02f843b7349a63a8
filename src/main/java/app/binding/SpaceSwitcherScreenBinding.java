/*
 * Binds the space_switcher_screen layout, whose views are inflated directly into a caller's
 * parent, which then acts as the binding root. bind resolves thirteen child IDs in a fixed order.
 * Two of them, header and switcherFrame, are bound in turn through FrameImageBinding, so this
 * binding holds nested bindings as well as plain views. A missing required view ends the lookup
 * with an exception naming its ID, and errors from the nested binds propagate unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.spaceswitch.SpaceSwitcherView;
import res.R;

public final class SpaceSwitcherScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final View divider;

  /**
   * Holds the nested binding built from the view under R.id.switcherFrame, while header holds the
   * one built from R.id.header. Each gives access to its own FrameLayout and icon.
   */
  @NonNull
  public final FrameImageBinding footer;

  @NonNull
  public final FrameImageBinding header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView label;

  @NonNull
  public final SpaceSwitcherView spaceSwitcher;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ViewSwitcher switcher;

  /**
   * Parameters follow bind's lookup order. frame is the FrameImageBinding built from switcherFrame
   * and is stored as footer, spaceName is stored as label, and closeButton as button.
   */
  private SpaceSwitcherScreenBinding(@NonNull View rootView, @NonNull ViewFlipper viewFlipper,
      @NonNull ImageButton closeButton, @NonNull FrameImageBinding header,
      @NonNull FrameImageBinding frame, @NonNull Barrier barrier, @NonNull ImageView image,
      @NonNull Space spacer, @NonNull TextView spaceName, @NonNull ViewSwitcher viewSwitcher,
      @NonNull View divider, @NonNull TextView subtitle, @NonNull SpaceSwitcherView spaceSwitcher,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.flipper = viewFlipper;
    this.button = closeButton;
    this.header = header;
    this.footer = frame;
    this.barrier = barrier;
    this.image = image;
    this.spacer = spacer;
    this.label = spaceName;
    this.switcher = viewSwitcher;
    this.divider = divider;
    this.subtitle = subtitle;
    this.spaceSwitcher = spaceSwitcher;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceSwitcherScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the inflated views are added to it and it becomes
    // the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflate is required: bind below searches parent, so content that was not
    // attached would not be found.
    inflater.inflate(R.layout.space_switcher_screen, parent);
    return SpaceSwitcherScreenBinding.bind(parent);
  }

  @NonNull
  public static SpaceSwitcherScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The found view is bound through FrameImageBinding, which casts it to FrameLayout and looks
      // for R.id.frame beneath it. If that inner view is absent, the exception comes from the
      // nested bind and names R.id.frame, not R.id.header.
      FrameImageBinding binding_header = FrameImageBinding.bind(header);

      id = R.id.switcherFrame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      // Both nested bindings look up the same inner ID, R.id.frame, but each search is confined to
      // its own subtree, so header and footer get distinct icons.
      FrameImageBinding binding_frame = FrameImageBinding.bind(frame);

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.spaceImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spaceName;
      TextView spaceName = ViewBindings.findChildViewById(rootView, id);
      if (spaceName == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = R.id.switcherDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.spaceSwitcher;
      SpaceSwitcherView spaceSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (spaceSwitcher == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View, including the parent given to inflate, can serve
      // as the root.
      return new SpaceSwitcherScreenBinding(rootView, viewFlipper, closeButton, binding_header,
          binding_frame, barrier, image, spacer, spaceName, viewSwitcher, divider, subtitle,
          spaceSwitcher, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
