/*
 * Holds typed references to the views of a card layout with an image, a title, a subtitle and two
 * buttons. inflate builds the view tree from StringIds.buttonCard and passes its root to bind.
 * bind looks up each child by its ColorIds constant and constructs the holder only when all five
 * are present; otherwise it throws an exception naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class ButtonCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root: bind casts rootView itself rather than looking up a child, so changing
   * container's layout changes the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is its only caller. The arguments follow bind's lookup order rather than the
   * field order, so a new view must be added to both this signature and that call in matching
   * position.
   */
  private ButtonCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull Button primaryButton, @NonNull TextView title,
      @NonNull ConstraintLayout container, @NonNull Button secondaryButton,
      @NonNull TextView subtitle) {
    this.root = root;
    this.image = image;
    this.primaryButton = primaryButton;
    this.title = title;
    this.container = container;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the returned
    // view the inflated root instead of parent. Attaching afterwards with addView gives the same
    // tree, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(StringIds.buttonCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the ID that
    // failed. For example, if the image is found but the primary button is not, id equals
    // ColorIds.buttonCardPrimary when the throw runs.
    missingId: {
      id = ColorIds.buttonCardImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ColorIds.buttonCardPrimary;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ColorIds.buttonCardTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ColorIds.buttonCardSecondary;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ColorIds.buttonCardSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ButtonCardBinding((ConstraintLayout) rootView, image, primaryButton, title, container, secondaryButton, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
