/*
 * Binds item_cop_campaign, whose root is a CardView holding title, image, subtitle, price and
 * badge views. Both inflate overloads build the tree detached, optionally attach it, and call
 * bind. bind checks the five children by numeric id in order and either returns the binding or
 * throws a NullPointerException naming the first missing id.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemCopCampaignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the root CardView itself, so cardView and getRoot return the same object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView badgeText;

  private ItemCopCampaignBinding(@NonNull CardView rootView, @NonNull TextView titleText,
      @NonNull ImageView imageView, @NonNull TextView subtitleText,
      @NonNull CardView rootLayout, @NonNull TextView priceText, @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.cardView = rootLayout;
    this.priceText = priceText;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemCopCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCopCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cop_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCopCampaignBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the first missing view.
    int id;
    missingId: {
      // The title is checked first, so if it is missing that id is reported whatever else is
      // absent.
      id = 2131361937;
      TextView titleText = rootView.findViewById(2131361937);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361939;
      ImageView imageView = rootView.findViewById(2131361939);
      if (imageView == null) {
        break missingId;
      }

      id = 2131361940;
      TextView subtitleText = rootView.findViewById(2131361940);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a wrong root type is detected only once the title,
      // image and subtitle have all been found.
      CardView rootLayout = (CardView) rootView;

      id = 2131361945;
      TextView priceText = rootView.findViewById(2131361945);
      if (priceText == null) {
        break missingId;
      }

      id = 2131361947;
      TextView badgeText = rootView.findViewById(2131361947);
      if (badgeText == null) {
        break missingId;
      }

      // rootLayout and the cast root are the same object, stored as both rootView and cardView.
      return new ItemCopCampaignBinding((CardView) rootView, titleText, imageView, subtitleText,
          rootLayout, priceText, badgeText);
    }
    // For example, a layout missing only the badge passes four checks, and the message names the
    // badge id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
