/*
 * Holds a LinearLayout root with three required TextViews. It has no inflate methods and is only
 * built through bind on an existing view, as HeaderPageBinding does for its info_block section.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;

public final class ThreeTextBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView primaryText;

  @NonNull public final TextView secondaryText;

  @NonNull public final TextView tertiaryText;

  private ThreeTextBinding(@NonNull LinearLayout rootView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView tertiaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeTextBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.primary_text;
      // Searches below rootView only, so for a nested section the lookup does not reach views
      // elsewhere in the enclosing layout.
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.tertiary_text;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // The cast requires the view passed in, such as the info_block view, to be a LinearLayout.
      // Otherwise ClassCastException propagates to the calling bind.
      return new ThreeTextBinding((LinearLayout) rootView, primaryText, secondaryText,
          tertiaryText);
    }
    // With secondary_text missing, tertiary_text is not searched and the message names
    // secondary_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
