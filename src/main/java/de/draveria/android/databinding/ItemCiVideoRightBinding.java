/*
 * Binds item_ci_video_right, a LinearLayout root with one required View and one WebView, found
 * under the same numeric ids as the left-hand item. inflate builds the tree detached and
 * optionally attaches it. bind casts the root and then checks both children in order.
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

public final class ItemCiVideoRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view that bind found as extraSpace.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final WebView videoView;

  private ItemCiVideoRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull View extraSpace, @NonNull WebView videoView) {
    this.rootView = rootView;
    this.dividerView = extraSpace;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCiVideoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root that parent's
    // layout parameters without adding it.
    View root = inflater.inflate(R.layout.item_ci_video_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiVideoRightBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the first missing view.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131362507;
      View extraSpace = rootView.findViewById(2131362507);
      if (extraSpace == null) {
        break missingId;
      }

      id = 2131362880;
      // The view must be a WebView or a subclass; another view class under this id makes the
      // assignment throw ClassCastException.
      WebView videoView = rootView.findViewById(2131362880);
      if (videoView == null) {
        break missingId;
      }

      return new ItemCiVideoRightBinding((LinearLayout) rootView, rootLayout, extraSpace,
          videoView);
    }
    // Names extraSpace's id when both children are absent, because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
