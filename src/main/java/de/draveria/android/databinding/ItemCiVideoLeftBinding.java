/*
 * Binds item_ci_video_left, a LinearLayout root holding a required View and a WebView. bind casts
 * the root first, then looks up both children by numeric id. It returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemCiVideoLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view that bind finds in its spaceLeft lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final WebView videoView;

  private ItemCiVideoLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull View spaceLeft, @NonNull WebView videoView) {
    this.rootView = rootView;
    this.dividerView = spaceLeft;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCiVideoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; it is added to the parent below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ci_video_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiVideoLeftBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type fails here before any child is
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131362507;
      View spaceLeft = rootView.findViewById(2131362507);
      if (spaceLeft == null) {
        break missingId;
      }

      id = 2131362880;
      // This is the same id constant as in ItemCiVideoRightBinding, so the left and right items
      // find their web views under one id.
      WebView videoView = rootView.findViewById(2131362880);
      if (videoView == null) {
        break missingId;
      }

      // Both lookups have succeeded by now; the root and rootLayout are the same object.
      return new ItemCiVideoLeftBinding((LinearLayout) rootView, rootLayout, spaceLeft, videoView);
    }
    // If both children are missing, the message names the first child's id, because that child is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
