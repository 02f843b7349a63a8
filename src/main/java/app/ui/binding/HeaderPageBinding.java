/*
 * Holds the views of the header_page layout: a LinearLayout root, text, image, list, container and
 * HeaderBarBannerView children, plus two sections wrapped in their own bindings. Only the
 * three-argument inflate exists, so callers always state a parent, possibly null, and the attach
 * flag. bind finds the ten children by id in declaration order and builds each nested binding as
 * soon as its view turns up. It throws naming the first id it cannot find.
 */
package app.ui.binding;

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
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.HeaderBarBannerView;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class HeaderPageBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView headerTitle;

  @NonNull public final TextView headerSubtitle;

  @NonNull public final TextView headerCaption;

  @NonNull public final HeaderBarBannerView headerBarBanner;

  /**
   * Built by LiveShoppingBannerBinding.bind from the view with id live_shopping_banner.
   */
  @NonNull public final LiveShoppingBannerBinding liveShoppingBanner;

  @NonNull public final RecyclerView itemList;

  /**
   * Built by ThreeTextBinding.bind, which requires primary, secondary and tertiary TextViews
   * inside this section.
   */
  @NonNull public final ThreeTextBinding infoBlock;

  @NonNull public final ImageView headerImage;

  @NonNull public final FrameLayout bottomContainer;

  @NonNull public final TextView bottomText;

  private HeaderPageBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle,
      @NonNull TextView headerSubtitle, @NonNull TextView headerCaption,
      @NonNull HeaderBarBannerView headerBarBanner,
      @NonNull LiveShoppingBannerBinding liveShoppingBanner, @NonNull RecyclerView itemList,
      @NonNull ThreeTextBinding infoBlock, @NonNull ImageView headerImage,
      @NonNull FrameLayout bottomContainer, @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.headerCaption = headerCaption;
    this.headerBarBanner = headerBarBanner;
    this.liveShoppingBanner = liveShoppingBanner;
    this.itemList = itemList;
    this.infoBlock = infoBlock;
    this.headerImage = headerImage;
    this.bottomContainer = bottomContainer;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only provides layout params here. With attachToParent true it
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(ResourceIdsTertiary.header_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPageBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.header_subtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.header_caption;
      TextView headerCaption = ViewBindings.findChildViewById(rootView, id);
      if (headerCaption == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.header_bar_banner;
      // A view with this id that is not a HeaderBarBannerView throws ClassCastException at this
      // assignment.
      HeaderBarBannerView headerBarBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerBarBanner == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.live_shopping_banner;
      // Looked up as plain View because it is handed to a nested bind rather than stored directly.
      View liveShoppingBanner = ViewBindings.findChildViewById(rootView, id);
      if (liveShoppingBanner == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before item_list is looked up. It is
      // therefore reported ahead of ids missing later in this list.
      LiveShoppingBannerBinding binding_liveShoppingBanner =
          LiveShoppingBannerBinding.bind(liveShoppingBanner);

      id = ResourceIdsPrimary.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.info_block;
      View infoBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }
      // ThreeTextBinding.bind throws naming primary_text, secondary_text or tertiary_text when one
      // is missing, and that exception leaves this method unchanged.
      ThreeTextBinding binding_infoBlock = ThreeTextBinding.bind(infoBlock);

      id = ResourceIdsPrimary.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // Stores the nested binding objects rather than the section views. The cast fails if the
      // root is not a LinearLayout.
      return new HeaderPageBinding((LinearLayout) rootView, headerTitle, headerSubtitle,
          headerCaption, headerBarBanner, binding_liveShoppingBanner, itemList,
          binding_infoBlock, headerImage, bottomContainer, bottomText);
    }
    // Example: with header_image absent, the seven earlier lookups and both nested binds have run
    // and bottom_container and bottom_text are never searched. The message names header_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
