/*
 * Binds a layout whose root is a LinearLayout containing a title and a subtitle text view. inflate
 * creates the tree and passes its root to bind. bind resolves both children in order, throws
 * naming the first missing id, and otherwise returns a binding whose contentLayout is the root
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class TwoTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final TextView subtitleView;

  public final TextView titleView;

  private TwoTextBinding(final LinearLayout rootView,
      final LinearLayout contentLayout, final TextView subtitleView,
      final TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the layout root as the return value; parent must be non-null if attachToParent
    // is true, since addView is then called on it.
    View root = inflater.inflate(ResourceIdsTertiary.twoText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoTextBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // The title is checked first, so if both text views are absent the message names twoTextTitle.
    missingId: {
      id = ResourceIdsPrimary.twoTextTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.twoTextSubtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // No lookup is needed for contentLayout: it is the root, and the cast throws
      // ClassCastException if that root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new TwoTextBinding((LinearLayout) rootView, contentLayout, subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
