/*
 * Binds a constraint layout containing a close image button, a title, a subtitle and an action
 * button. inflate creates the tree from StringIds.imageButton and delegates to bind. bind searches
 * the descendants for each view in turn: close, title, action, subtitle. The first lookup that
 * fails ends the search, and its ID is reported in the thrown exception.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this private constructor; its parameter order tracks the lookup order rather
   * than the field declarations.
   */
  private ImageButtonBinding(@NonNull ConstraintLayout root, @NonNull ImageButton closeButton,
      @NonNull TextView title, @NonNull Button actionButton, @NonNull TextView subtitle) {
    this.root = root;
    this.closeButton = closeButton;
    this.title = title;
    this.actionButton = actionButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned View the inflated layout rather than parent. When
    // attachment is requested, it happens through addView and then requires parent to be non-null.
    View root = inflater.inflate(StringIds.imageButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ColorIds.imageButtonClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ColorIds.imageButtonTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ColorIds.imageButtonAction;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ColorIds.imageButtonSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ImageButtonBinding((ConstraintLayout) rootView, closeButton, title, actionButton, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
