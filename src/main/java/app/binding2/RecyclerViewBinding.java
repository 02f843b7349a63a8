/*
 * Binds a constraint layout with a RecyclerView, a message text and top and bottom dividers.
 * inflate creates the tree from StringIds.recyclerView and calls bind, which resolves list, bottom
 * divider, top divider and message in that order. A holder is returned only when all four exist;
 * otherwise the exception names the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class RecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView message;

  /**
   * Both dividers are typed as View, so bind checks only their IDs, not their widget class.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  private RecyclerViewBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
      @NonNull TextView message, @NonNull View bottomDivider, @NonNull View topDivider) {
    this.root = root;
    this.list = list;
    this.message = message;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added with addView only when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(StringIds.recyclerView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // With list and bottom divider found but the top divider missing, the break leaves id at
    // ColorIds.recyclerViewTopDivider, which getResourceName turns into the message. The message
    // lookup never runs in that case.
    missingId: {
      id = ColorIds.recyclerViewList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ColorIds.recyclerViewBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ColorIds.recyclerViewTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ColorIds.recyclerViewMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new RecyclerViewBinding((ConstraintLayout) rootView, list, message, bottomDivider, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
