/*
 * Resolves the six required children of a player overlay under a ConstraintLayout root: a player
 * view, a thumbnail, an icon, a title, a constraint Group and a badge. It has no inflate method.
 * bind takes a view that is already inflated, and the row bindings call it on their footer view,
 * so a failure here surfaces through their bind calls. Lookups run in a fixed order, and the first
 * missing child ends the search and is named in the exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.campaign2.ResourceIdsPrimary;

public final class PlayerOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleView;

  /**
   * A constraint Group is a helper view found by id; bind requires it just as strictly as the
   * visible children.
   */
  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final ImageView badgeImage;

  private PlayerOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull StyledPlayerView playerView, @NonNull ImageView thumbnailImage,
      @NonNull ImageView iconImage, @NonNull TextView titleView, @NonNull Group controlsGroup,
      @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.thumbnailImage = thumbnailImage;
    this.iconImage = iconImage;
    this.titleView = titleView;
    this.controlsGroup = controlsGroup;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so an overlay missing the player view reports overlayPlayerView even if
      // later children are absent too.
      id = ResourceIdsPrimary.overlayPlayerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.overlayThumbnail;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.overlayIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.overlayTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.overlayControlsGroup;
      Group controlsGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlsGroup == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.overlayBadge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }
      // The root cast comes last. When a row binding passes its footer view here, that footer must
      // therefore be a ConstraintLayout.
      return new PlayerOverlayBinding((ConstraintLayout) rootView, playerView, thumbnailImage,
          iconImage, titleView, controlsGroup, badgeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
