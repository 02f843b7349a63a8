/*
 * Binds item_ci_video_collage, a ConstraintLayout root with a title, subtitle, image, embedded
 * WebView and caption. bind checks nine children by numeric id in a fixed order, four of them
 * typed only as View. It returns the binding or throws a NullPointerException naming the first
 * missing id.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemCiVideoCollageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the view that bind finds in its spaceTop lookup, passed through the constructor's fifth
   * argument.
   */
  @NonNull
  public final View dividerView;

  /**
   * The layout must declare a WebView or a subclass under this id; any other class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final WebView videoView;

  @NonNull
  public final TextView captionText;

  /**
   * Called only from bind once all nine lookups have succeeded, so no argument is null.
   */
  private ItemCiVideoCollageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView imageView,
      @NonNull View spaceTop, @NonNull View divider, @NonNull WebView videoView,
      @NonNull View spaceBottom, @NonNull View scrim, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.dividerView = spaceTop;
    this.videoView = videoView;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCiVideoCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ci_video_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiVideoCollageBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the first missing view.
    int id;
    missingId: {
      id = 2131362005;
      TextView titleText = rootView.findViewById(2131362005);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362006;
      TextView subtitleText = rootView.findViewById(2131362006);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362007;
      ImageView imageView = rootView.findViewById(2131362007);
      if (imageView == null) {
        break missingId;
      }

      // Typed as View, so any view class with this id passes the check; this is the view later
      // stored as dividerView.
      id = 2131362010;
      View spaceTop = rootView.findViewById(2131362010);
      if (spaceTop == null) {
        break missingId;
      }

      id = 2131362011;
      View spaceBottom = rootView.findViewById(2131362011);
      if (spaceBottom == null) {
        break missingId;
      }

      // The video is checked before the two View lookups after it, so a missing video is reported
      // ahead of them.
      id = 2131362012;
      WebView videoView = rootView.findViewById(2131362012);
      if (videoView == null) {
        break missingId;
      }

      // Required like the other children even though it is typed only as View.
      id = 2131362232;
      View leftSpace = rootView.findViewById(2131362232);
      if (leftSpace == null) {
        break missingId;
      }

      id = 2131362233;
      View rightSpace = rootView.findViewById(2131362233);
      if (rightSpace == null) {
        break missingId;
      }

      id = 2131362565;
      TextView captionText = rootView.findViewById(2131362565);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws ClassCastException for any other
      // root type.
      return new ItemCiVideoCollageBinding((ConstraintLayout) rootView, titleText, subtitleText,
          imageView, spaceTop, spaceBottom, videoView, leftSpace, rightSpace, captionText);
    }
    // For example, with both videoView and captionText absent, the block exits at the video check
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
