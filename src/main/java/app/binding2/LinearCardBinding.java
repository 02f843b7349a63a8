/*
 * Binds a linear layout card holding an icon, a title, a subtitle and a footer text. inflate
 * builds it from StringIds.linearCard and passes the root to bind, which looks up footer, icon,
 * subtitle and title by their ColorIds constants. body is not looked up but taken from the root
 * itself, so body and getRoot() return the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class LinearCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as root and once as body.
   */
  private LinearCardBinding(@NonNull LinearLayout root, @NonNull LinearLayout body,
      @NonNull TextView footer, @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.root = root;
    this.body = body;
    this.footer = footer;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the return value. A true attachToParent then
    // calls addView and needs a non-null parent.
    View root = inflater.inflate(StringIds.linearCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ColorIds.linearCardFooter;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ColorIds.linearCardIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout fails here only after
      // footer and icon were found. A missing footer or icon is reported first.
      LinearLayout body = (LinearLayout) rootView;
      id = ColorIds.linearCardSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ColorIds.linearCardTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LinearCardBinding((LinearLayout) rootView, body, footer, icon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
