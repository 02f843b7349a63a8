/*
 * Binds the full player screen: a ConstraintLayout root with twelve required children. These are
 * titles, a cover image, top, bottom, buffer and gradient overlays, a StyledPlayerView, a
 * thumbnail, a loading Group, a progress bar and a time text. Only the three-argument inflate
 * exists, and it forwards the newly inflated root to bind. bind walks the children in field order,
 * and any missing child aborts the whole bind. The views already found are dropped, and the
 * exception names only that first missing id. So an instance either has every field set or is
 * never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class PlayerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View topOverlay;

  @NonNull
  public final View bottomOverlay;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ImageView thumbnailView;

  /**
   * A ConstraintLayout Group found by id like an ordinary child. bind checks its type at the
   * assignment of the lookup result.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View bufferOverlay;

  @NonNull
  public final View gradientOverlay;

  @NonNull
  public final TextView timeView;

  private PlayerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ImageView coverImage, @NonNull View topOverlay,
      @NonNull View bottomOverlay, @NonNull StyledPlayerView playerView,
      @NonNull ImageView thumbnailView, @NonNull Group loadingGroup, @NonNull ProgressBar progressBar,
      @NonNull View bufferOverlay, @NonNull View gradientOverlay, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.coverImage = coverImage;
    this.topOverlay = topOverlay;
    this.bottomOverlay = bottomOverlay;
    this.playerView = playerView;
    this.thumbnailView = thumbnailView;
    this.loadingGroup = loadingGroup;
    this.progressBar = progressBar;
    this.bufferOverlay = bufferOverlay;
    this.gradientOverlay = gradientOverlay;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout parameters fitted to
    // the parent without being added. addView below attaches it only on request, and then parent
    // must not be null.
    View root = inflater.inflate(ResourceIdsTertiary.playerScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after an early exit from the block it is the id
    // of the first missing view. For example, if the title, subtitle and cover are found but
    // playerTopOverlay is absent, the break leaves id equal to playerTopOverlay, and the message
    // ends with that resource name.
    int id;
    missingId: {
      id = ResourceIdsPrimary.playerTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.playerSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.playerCover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.playerTopOverlay;
      View topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.playerBottomOverlay;
      View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.playerView;
      // The lookup's type parameter is inferred from the declared variable. A view with this id
      // that is not a StyledPlayerView therefore raises ClassCastException here rather than the
      // missing-view exception.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.playerThumbnail;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.playerLoadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.playerProgress;
      // The progress bar and the loading Group are checked separately. Finding the group says
      // nothing about whether this view exists.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.playerBufferOverlay;
      View bufferOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bufferOverlay == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.playerGradientOverlay;
      View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.playerTime;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after all twelve lookups succeed.
      return new PlayerScreenBinding((ConstraintLayout) rootView, titleView, subtitleView, coverImage,
          topOverlay, bottomOverlay, playerView, thumbnailView, loadingGroup, progressBar,
          bufferOverlay, gradientOverlay, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
