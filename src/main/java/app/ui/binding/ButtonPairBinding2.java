/*
 * Wraps a ConstraintLayout view tree holding two buttons, an icon and two text views, and exposes
 * each as a typed field. Callers either call inflate, which creates the tree from a layout
 * resource and passes the new root to bind, or pass an existing root straight to bind. bind finds
 * each child by ID in a fixed order and throws as soon as one lookup returns null, so a binding is
 * only built once every required view is present.
 */
package app.ui.binding;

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

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ButtonPairBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button secondaryButton;

  /**
   * Holds the same object as root, because bind casts the root view into this field instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  private ButtonPairBinding2(@NonNull ConstraintLayout root, @NonNull Button primaryButton,
      @NonNull ImageView iconImage, @NonNull Button secondaryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonPairBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. The add happens explicitly below, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(ResourceIdsTertiary.buttonPair2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPairBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID just tried,
    // so the exception names the first missing view. For example, if the icon is absent, id equals
    // buttonPairIconImage when control reaches the throw.
    missingId: {
      id = ResourceIdsPrimary.buttonPairPrimaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.buttonPairIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.buttonPairSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by cast here. A root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIdsPrimary.buttonPairTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.buttonPairDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new ButtonPairBinding2((ConstraintLayout) rootView, primaryButton, iconImage,
          secondaryButton, contentLayout, titleText, descriptionText);
    }
    // getResourceName returns the full package-qualified name of the ID, which makes the message
    // readable. The local variable may share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
