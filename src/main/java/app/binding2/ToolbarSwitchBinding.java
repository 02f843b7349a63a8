/*
 * Binds the toolbar-with-switch layout: a CoordinatorLayout root holding a Toolbar, a Switch and a
 * title TextView. inflate builds the root and passes it to bind. bind casts the root first, then
 * looks up the three children by ID, throwing on the first one missing. container and getRoot()
 * return the same root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.R;

public final class ToolbarSwitchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Switch toggle;

  /**
   * Parameter order puts toggle before toolbar, unlike the field declarations. bind passes them in
   * this order.
   */
  private ToolbarSwitchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull TextView title, @NonNull Switch toggle,
      @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.container = container;
    this.title = title;
    this.toggle = toggle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. It is added only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.skyline_toolbar_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSwitchBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup. A root that is not a CoordinatorLayout throws
    // ClassCastException before any missing-view check runs.
    CoordinatorLayout container = (CoordinatorLayout) rootView;

    int id;
    missingId: {
      // The title field comes from the switch_title ID.
      id = R.id.switch_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      Switch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarSwitchBinding((CoordinatorLayout) rootView, container, title, toggle,
          toolbar);
    }
    // Reached only through a break. id still holds the ID whose lookup returned null, and
    // getResourceName resolves it for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
