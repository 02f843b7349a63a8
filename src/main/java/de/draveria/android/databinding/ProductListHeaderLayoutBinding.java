/*
 * Wraps the product list header layout, whose root is a ConstraintLayout, and exposes its child
 * views as typed fields. inflate builds the hierarchy from R.layout.product_list_header_layout,
 * adds it to the parent if asked, and passes the root to bind. bind looks up each required child
 * by ID and throws on the first one that is absent. The call-to-action child is handed to
 * LiveStreamCtaButtonLayoutBinding.bind, so the views inside it are checked as well. The instance
 * only holds view references and keeps no other state.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;
import de.draveria.shared.view.HeaderBarBannerView;

public final class ProductListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LiveStreamCtaButtonLayoutBinding ctaButton;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final HeaderBarBannerView headerBanner;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final WebView webView;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments come in a different order from the field declarations, so a call must follow
   * this parameter list. The constructor is private, and bind is the only caller in this class.
   */
  private ProductListHeaderLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView titleText, @NonNull final ImageView badgeIcon,
      @NonNull final TextView badgeText, @NonNull final FrameLayout contentContainer,
      @NonNull final ConstraintLayout rootLayout, @NonNull final TextView descriptionText,
      @NonNull final TextView subtitleText, @NonNull final WebView webView,
      @NonNull final HeaderBarBannerView headerBanner, @Nullable final View optionalView,
      @NonNull final LiveStreamCtaButtonLayoutBinding ctaButton,
      @NonNull final TextView footerText, @NonNull final ImageView iconImage,
      @NonNull final TextView priceText, @NonNull final FrameLayout footerContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
    this.contentContainer = contentContainer;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.webView = webView;
    this.headerBanner = headerBanner;
    this.ctaButton = ctaButton;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build LayoutParams from the parent.
    // Attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.product_list_header_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListHeaderLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view can be reported by name
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it. A full match
    // returns from inside the block, so the code after the block runs only when a required view
    // was not found.
    missingId: {
      id = 2131361937;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361939;
      ImageView badgeIcon = rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131361940;
      TextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131361942;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. A root that is not a ConstraintLayout ends in
      // a ClassCastException, not in the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131361945;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131361947;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131361949;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = 2131362323;
      HeaderBarBannerView headerBanner = rootView.findViewById(id);
      if (headerBanner == null) {
        break missingId;
      }

      // optional view, so it is not checked for null
      View optionalView = rootView.findViewById(2131362378);

      id = 2131362390;
      // The button is found as a plain View and then bound on its own. Its nested bind can throw a
      // missing-view exception for an ID inside the button layout.
      View ctaButton = rootView.findViewById(id);
      if (ctaButton == null) {
        break missingId;
      }
      LiveStreamCtaButtonLayoutBinding binding_ctaButton = LiveStreamCtaButtonLayoutBinding.bind(ctaButton);

      id = 2131362661;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362796;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362896;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362897;
      FrameLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      // The same ConstraintLayout goes in as both the first and the sixth argument, because the
      // root is also the layout the constructor expects there.
      return new ProductListHeaderLayoutBinding(rootLayout, titleText, badgeIcon, badgeText,
          contentContainer, rootLayout, descriptionText, subtitleText, webView, headerBanner,
          optionalView, binding_ctaButton, footerText, iconImage, priceText, footerContainer);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry name. If only
    // the title lookup failed, for example, id still holds the first ID and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
