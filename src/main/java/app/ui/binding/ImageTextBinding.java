/*
 * Binds a small layout whose root is a LinearLayout holding an icon and a label. inflate creates
 * the view tree and passes its root to bind. bind looks up both children, reports the first
 * missing id, and returns a binding in which contentLayout and the private root are the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ImageTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final ImageView iconView;

  public final TextView labelView;

  private ImageTextBinding(final LinearLayout rootView,
      final LinearLayout contentLayout, final ImageView iconView,
      final TextView labelView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; attaching, if asked for, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(ResourceIdsTertiary.imageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // A break leaves id at the lookup that failed, so a missing icon reports
    // ResourceIdsPrimary.icon even if label is missing too.
    missingId: {
      id = ResourceIdsPrimary.icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.label;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root itself is exposed as contentLayout; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ImageTextBinding((LinearLayout) rootView, contentLayout, iconView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
