/*
 * Holds a LinearLayout root from the two_text layout with a heading and a body TextView. Only the
 * three-argument inflate exists. It inflates detached, attaches when asked, and passes the root to
 * bind, which requires both TextViews in that order.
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

public final class TwoTextBinding2 implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView headingText;

  @NonNull public final TextView bodyText;

  private TwoTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView headingText,
      @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(ResourceIdsTertiary.two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding2 bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new TwoTextBinding2((LinearLayout) rootView, headingText, bodyText);
    }
    // With heading_text present but body_text missing, the message names body_text; with both
    // missing it names heading_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
