/*
 * Gives typed access to the cart tab's icon, count badge and timer text. inflate merges the
 * layout's views into parent and binds parent, so the parent is the root. bind checks the three
 * ids in order and throws a NullPointerException naming the first id it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.bottomnav.BadgeView;
import res.R;

/**
 * Binds the cart item's icon, count badge and timer, merged into the parent CartBottomNavItem.
 */
public final class CartBottomNavItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView navItemCartIcon;

  @NonNull
  public final BadgeView navItemCartCounterBadge;

  @NonNull
  public final TextView navItemCartTimerTextView;

  /**
   * The constructor is private, so a binding exists only once all three views have been found.
   */
  private CartBottomNavItemBinding(@NonNull View rootView, @NonNull ImageView navItemCartIcon,
      @NonNull BadgeView navItemCartCounterBadge, @NonNull TextView navItemCartTimerTextView) {
    this.rootView = rootView;
    this.navItemCartIcon = navItemCartIcon;
    this.navItemCartCounterBadge = navItemCartCounterBadge;
    this.navItemCartTimerTextView = navItemCartTimerTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBottomNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout: its views are added to parent, which becomes the root.
    inflater.inflate(R.layout.cart_bottom_nav_item, parent);
    // parent, not a new view, becomes the root, because a merge layout has no root of its own.
    return bind(parent);
  }

  @NonNull
  public static CartBottomNavItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return, leaving in id the lookup that failed. If both the icon and the
    // timer are missing, only the icon's id is reported.
    missingId: {
      id = R.id.navItemCartIcon;
      ImageView navItemCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (navItemCartIcon == null) {
        break missingId;
      }

      id = R.id.navItemCartCounterBadge;
      // The lookup checks only the id. If the layout puts a view of another type under this id,
      // the assignment fails with a ClassCastException, not the missing-id error.
      BadgeView navItemCartCounterBadge = ViewBindings.findChildViewById(rootView, id);
      if (navItemCartCounterBadge == null) {
        break missingId;
      }

      id = R.id.navItemCartTimerTextView;
      TextView navItemCartTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (navItemCartTimerTextView == null) {
        break missingId;
      }

      return new CartBottomNavItemBinding(rootView, navItemCartIcon, navItemCartCounterBadge,
          navItemCartTimerTextView);
    }
    // id is always assigned before any break, so it holds a real resource id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
