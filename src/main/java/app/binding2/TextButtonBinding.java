/*
 * Binds a LinearLayout containing a title TextView and an action Button. inflate builds it from
 * StringIds.textButton and passes the root to bind. bind checks the title, then the button, and
 * throws a NullPointerException naming whichever is missing first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.nav.ColorIds;
import app.nav.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button actionButton;
  @NonNull
  public final TextView title;
  /**
   * Parameters take the title before the button, matching the lookup order in bind.
   */
  private TextButtonBinding(
   @NonNull LinearLayout rootView,
   @NonNull TextView title,
   @NonNull  Button actionButton
  ) {
    this.rootView = rootView;
    this.title = title;
    this.actionButton = actionButton;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static TextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent for layout parameters but not attached; addView does that when
    // asked.
    View root = inflater.inflate(StringIds.textButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TextButtonBinding.bind(root);
  }
  @NonNull
  public static TextButtonBinding bind(@NonNull View rootView) {
    // id moves from the title id to the action id. If the title is missing, the message names
    // ColorIds.textButtonTitle and the button is never looked up.
    int id = ColorIds.textButtonTitle;
    final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (title != null) {
      id = ColorIds.textButtonAction;
      final Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton != null) {
        // The root cast throws ClassCastException if the root is not a LinearLayout.
        return new TextButtonBinding((LinearLayout) rootView, title, actionButton);
      }
    }
    final String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
