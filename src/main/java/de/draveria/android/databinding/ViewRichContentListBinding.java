/*
 * Binds a rich content list layout rooted in a LinearLayout and exposes its texts, images, banner
 * and RecyclerView as fields. inflate creates the view from R.layout.view_rich_content_list and
 * passes it to bind. bind finds each required child and hands two of them to nested bindings,
 * LiveStreamCtaButtonLayoutBinding and ViewRichContentEndDateAndShareRowBinding, whose own
 * required views must also be present. A missing view anywhere stops binding with a
 * NullPointerException that names the resource.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;
import de.draveria.shared.view.HeaderBarBannerView;

public final class ViewRichContentListBinding implements ViewBinding {
  @NonNull
  public final LiveStreamCtaButtonLayoutBinding ctaButton;

  @NonNull
  public final ViewRichContentEndDateAndShareRowBinding endDateAndShareRow;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBarBannerView headerBanner;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView contentList;

  /**
   * Both nested bindings are stored as binding objects, not as views, so callers reach their
   * children through those objects.
   */
  private ViewRichContentListBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final TextView badgeText, @NonNull final HeaderBarBannerView headerBanner,
      @NonNull final LiveStreamCtaButtonLayoutBinding ctaButton,
      @NonNull final RecyclerView contentList,
      @NonNull final ViewRichContentEndDateAndShareRowBinding endDateAndShareRow,
      @NonNull final ImageView iconImage, @NonNull final FrameLayout badgeContainer,
      @NonNull final TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.headerBanner = headerBanner;
    this.ctaButton = ctaButton;
    this.contentList = contentList;
    this.endDateAndShareRow = endDateAndShareRow;
    this.iconImage = iconImage;
    this.badgeContainer = badgeContainer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRichContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. It is attached below only when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_rich_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRichContentListBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view can be reported by name
    int id;
    // Each null result breaks to the throw after the block. A full set of views returns from
    // inside it.
    missingId: {
      id = 2131361941;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361946;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131361948;
      TextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131362324;
      HeaderBarBannerView headerBanner = rootView.findViewById(id);
      if (headerBanner == null) {
        break missingId;
      }

      id = 2131362391;
      View ctaButton = rootView.findViewById(id);
      if (ctaButton == null) {
        break missingId;
      }
      // Runs straight after the button view is found. A missing view inside the button throws from
      // the nested bind with that inner ID, before any later lookup here.
      LiveStreamCtaButtonLayoutBinding binding_ctaButton = LiveStreamCtaButtonLayoutBinding.bind(ctaButton);

      id = 2131362593;
      RecyclerView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = 2131362660;
      View endDateAndShareRow = rootView.findViewById(id);
      if (endDateAndShareRow == null) {
        break missingId;
      }
      // The nested bind searches only this row view and its descendants. Its date and share texts
      // must therefore sit inside the row, not elsewhere in the list layout.
      ViewRichContentEndDateAndShareRowBinding binding_endDateAndShareRow = ViewRichContentEndDateAndShareRowBinding.bind(endDateAndShareRow);

      id = 2131362797;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362898;
      FrameLayout badgeContainer = rootView.findViewById(id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = 2131362899;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all lookups and nested binds succeed. Any other
      // root type throws a ClassCastException at this point.
      return new ViewRichContentListBinding((LinearLayout) rootView, titleText, subtitleText,
          badgeText, headerBanner, binding_ctaButton, contentList, binding_endDateAndShareRow,
          iconImage, badgeContainer, footerText);
    }
    // id holds the last top-level ID tried. Failures inside the nested bindings throw their own
    // exceptions and never reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
