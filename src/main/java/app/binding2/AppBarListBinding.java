/*
 * Holds typed references to the views of the StringIds.app_bar_list layout, whose root is a
 * ConstraintLayout. inflate builds the view tree without attaching it, adds it to a parent only
 * when asked, and then hands it to bind. bind looks up each required child by its ColorIds entry
 * in a fixed order. It either builds the binding or throws an exception that names the first id it
 * could not find. All fields are final, so a binding stays tied to the one view tree it was built
 * from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.LoadingIndicator;
import de.draveria.shared.view.DraveriaAppBarLayout;
import app.binding.ErrorCardBinding;
import app.nav.ColorIds;
import app.nav.StringIds;

public final class AppBarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraveriaAppBarLayout appbar;

  @NonNull
  public final RecyclerView listContents;

  @NonNull
  public final ImageView backArrow;

  /**
   * Wraps the view found under ColorIds.error_card through ErrorCardBinding.bind, so its children
   * are reached through that nested binding and not directly from this one.
   */
  @NonNull
  public final ErrorCardBinding errorCard;

  @NonNull
  public final LoadingIndicator appLoadingIndicator;

  /**
   * Holds the TextView found under ColorIds.search_text.
   */
  @NonNull
  public final TextView privacyErrors;

  private AppBarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraveriaAppBarLayout appbar, @NonNull RecyclerView listContents,
      @NonNull ImageView backArrow, @NonNull ErrorCardBinding errorCard,
      @NonNull LoadingIndicator appLoadingIndicator, @NonNull TextView privacyErrors) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.listContents = listContents;
    this.backArrow = backArrow;
    this.errorCard = errorCard;
    this.appLoadingIndicator = appLoadingIndicator;
    this.privacyErrors = privacyErrors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is then done by hand, and only when asked. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(StringIds.app_bar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so after a break, id still names the view that was missing.
    // For example, if back_arrow is absent, id holds ColorIds.back_arrow and the message names
    // that resource.
    missingId: {
      id = ColorIds.appbar;
      DraveriaAppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ColorIds.list_contents;
      RecyclerView listContents = ViewBindings.findChildViewById(rootView, id);
      if (listContents == null) {
        break missingId;
      }

      id = ColorIds.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = ColorIds.error_card;
      View errorCardView = ViewBindings.findChildViewById(rootView, id);
      if (errorCardView == null) {
        break missingId;
      }
      ErrorCardBinding errorCard = ErrorCardBinding.bind(errorCardView);

      id = ColorIds.progress_indicator;
      LoadingIndicator appLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (appLoadingIndicator == null) {
        break missingId;
      }

      id = ColorIds.search_text;
      TextView privacyErrors = ViewBindings.findChildViewById(rootView, id);
      if (privacyErrors == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new AppBarListBinding((ConstraintLayout) rootView, appbar, listContents,
          backArrow, errorCard, appLoadingIndicator, privacyErrors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
