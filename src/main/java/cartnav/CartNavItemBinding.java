package cartnav;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.bottomnav.CartBottomNavItem;
import res.R;

/**
 * Binds the cart item that the main screen puts into the bottom navigation's cart tab (merged into
 * the tab's item view).
 */
public final class CartNavItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CartBottomNavItem cartBottomNavItem;

  private CartNavItemBinding(@NonNull View rootView, @NonNull CartBottomNavItem cartBottomNavItem) {
    this.rootView = rootView;
    this.cartBottomNavItem = cartBottomNavItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartNavItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout: its views are added to parent, which becomes the root.
    inflater.inflate(R.layout.cart_nav_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CartNavItemBinding bind(@NonNull View rootView) {
    int id = R.id.cartBottomNavItem;
    CartBottomNavItem cartBottomNavItem = ViewBindings.findChildViewById(rootView, id);
    if (cartBottomNavItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CartNavItemBinding(rootView, cartBottomNavItem);
  }
}
