/*
 * Binds a layout whose root is a NestedScrollView holding one required MenuView. inflate builds
 * the tree and calls bind, which either returns the binding or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import de.draveria.android.menu.MenuView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class NestedMenuBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final MenuView menuView;

  private NestedMenuBinding(final NestedScrollView rootView,
      final MenuView menuView) {
    this.rootView = rootView;
    this.menuView = menuView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static NestedMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the scroll view root; attaching via addView requires a non-null
    // parent.
    View root = inflater.inflate(ResourceIdsTertiary.nestedMenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child there is no labeled block: a null lookup throws at once, and the
   * message names ResourceIdsPrimary.menuView.
   */
  public static NestedMenuBinding bind(View rootView) {
    int id = ResourceIdsPrimary.menuView;
    MenuView menuView = (MenuView) ViewBindings.findChildViewById(rootView, id);
    if (menuView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NestedMenuBinding((NestedScrollView) rootView, menuView);
  }
}
