/*
 * Holds references into a constraint layout card with a label, caption, badge text, badge icon,
 * main icon and divider. inflate builds the tree from StringIds.multiCard and delegates to bind.
 * bind resolves six children in turn and uses the root itself as container. If any lookup returns
 * null, bind throws with the name of that first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class MultiCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Parameter order differs from field order: label, icon and divider come last and in that order,
   * matching the single call in bind. Swapping two same-typed arguments there, such as badge and
   * caption, would still compile and would mix up the views.
   */
  private MultiCardBinding(@NonNull ConstraintLayout root, @NonNull TextView badge,
      @NonNull ImageView badgeIcon, @NonNull TextView caption, @NonNull ConstraintLayout container,
      @NonNull TextView label, @NonNull ImageView icon, @NonNull View divider) {
    this.root = root;
    this.badge = badge;
    this.badgeIcon = badgeIcon;
    this.caption = caption;
    this.container = container;
    this.divider = divider;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the return value is the layout root. addView follows only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(StringIds.multiCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ColorIds.multiCardBadge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ColorIds.multiCardBadgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ColorIds.multiCardCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root cast happens after badge, badgeIcon and caption are found, so a wrong root type
      // surfaces only once those three exist.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ColorIds.multiCardLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ColorIds.multiCardIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type with the divider ID is accepted.
      id = ColorIds.multiCardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new MultiCardBinding((ConstraintLayout) rootView, badge, badgeIcon, caption, container, label, icon, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
