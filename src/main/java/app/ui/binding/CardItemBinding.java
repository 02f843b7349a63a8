/*
 * Wraps an already inflated card layout and keeps its required child views in final fields, so
 * callers reach each one without repeated lookups. The only entry point is the static bind method.
 * It looks the children up in a fixed order and casts the root to CardView along the way. It then
 * returns a fully filled instance, or throws naming the first child that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  /**
   * Refers to the same object as rootView, because bind casts the root once and passes the result
   * for both parameters.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout contentLayout;

  private CardItemBinding(@NonNull CardView rootView, @NonNull ImageView iconView,
      @NonNull View dividerView, @NonNull CardView cardView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and breaks out of the block it still holds
    // the identifier of the missing view.
    int id;
    missingId: {
      id = ResourceIdsPrimary.cardIcon;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view of the wrong class fails here with
      // ClassCastException.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.cardDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      // The cast sits in the middle of the lookups, so a root that is not a CardView is only
      // detected if the icon and divider were found first.
      CardView cardView = (CardView) rootView;

      id = ResourceIdsPrimary.cardTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.cardSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.cardContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      return new CardItemBinding((CardView) rootView, iconView, dividerView, cardView, titleView,
          subtitleView, contentLayout);
    }
    // Runs only on the failure path, turning the numeric id left by the break into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
