/*
 * Binds a LinearLayout that holds a title and a subtitle text view. inflate creates the tree from
 * a layout resource and passes its root to bind. bind checks both text IDs, fills rowLayout with
 * the root itself, and throws naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class LabelPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the same object as root, since bind casts rootView into this field.
   */
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView subtitleText;

  private LabelPairBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull LinearLayout rowLayout, @NonNull TextView subtitleText) {
    this.root = root;
    this.titleText = titleText;
    this.rowLayout = rowLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LabelPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params. Adding is
    // done below and needs a non-null parent.
    View root = inflater.inflate(ResourceIdsTertiary.labelPair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIdsPrimary.labelTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById skips rootView itself. A
      // non-LinearLayout root throws ClassCastException.
      LinearLayout rowLayout = (LinearLayout) rootView;

      id = ResourceIdsPrimary.labelSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new LabelPairBinding((LinearLayout) rootView, titleText, rowLayout, subtitleText);
    }
    // If the title is missing, id still equals labelTitleText here, and the subtitle is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
