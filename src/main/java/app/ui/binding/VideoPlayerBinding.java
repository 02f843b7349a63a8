/*
 * Binds a ConstraintLayout video tile holding a background image, a player view from the ExoPlayer
 * UI library, a play icon and a caption. inflate creates the tree from a layout resource and
 * passes the root to bind. bind resolves four child IDs in a fixed order and throws on the first
 * one missing, naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * The player view is bound like any other child. Attaching a player to it is left to the caller.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView captionText;

  private VideoPlayerBinding(@NonNull ConstraintLayout root, @NonNull ImageView backgroundImage,
      @NonNull StyledPlayerView playerView, @NonNull ImageView playIcon,
      @NonNull TextView captionText) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.playerView = playerView;
    this.playIcon = playIcon;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, and attaching is done below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(ResourceIdsTertiary.videoPlayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null. For example, if the play icon is absent, the first two
    // succeed and id equals videoPlayIcon at the throw.
    missingId: {
      id = ResourceIdsPrimary.videoBackgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.videoPlayerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.videoPlayIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.videoCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException. No field aliases the
      // root.
      return new VideoPlayerBinding((ConstraintLayout) rootView, backgroundImage, playerView,
          playIcon, captionText);
    }
    // Reached only by a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
