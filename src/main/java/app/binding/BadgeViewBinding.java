/*
 * Gives typed access to the badge layout's two views. inflate adds the views of the merge layout
 * straight into parent and then binds parent, so getRoot returns that parent. bind looks up each
 * id in turn and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * Binds the badge's background image and its counter text, merged into the parent BadgeView.
 */
public final class BadgeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badgeBackground;

  @NonNull
  public final TextView badgeCounter;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private BadgeViewBinding(@NonNull View rootView, @NonNull ImageView badgeBackground,
      @NonNull TextView badgeCounter) {
    this.rootView = rootView;
    this.badgeBackground = badgeBackground;
    this.badgeCounter = badgeCounter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout: its views are added to parent, which becomes the root.
    inflater.inflate(R.layout.badge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BadgeViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.badgeBackground;
      ImageView badgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground == null) {
        break missingId;
      }

      id = R.id.badgeCounter;
      TextView badgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (badgeCounter == null) {
        break missingId;
      }

      return new BadgeViewBinding(rootView, badgeBackground, badgeCounter);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
