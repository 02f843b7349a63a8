/*
 * Binds an existing ConstraintLayout root that holds a title TextView and a wordmark ImageView.
 * Callers inflate the layout elsewhere and pass its root to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;

public final class TitleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageDetailTitle;

  @NonNull
  public final ImageView wordmark;

  private TitleImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pageDetailTitle,
      @NonNull ImageView wordmark) {
    this.rootView = rootView;
    this.pageDetailTitle = pageDetailTitle;
    this.wordmark = wordmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The title is checked first, so if both views are missing the message names
    // ColorIds.page_detail_title.
    missingId: {
      id = ColorIds.page_detail_title;
      TextView pageDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageDetailTitle == null) {
        break missingId;
      }

      id = ColorIds.wordmark;
      ImageView wordmark = ViewBindings.findChildViewById(rootView, id);
      if (wordmark == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new TitleImageBinding((ConstraintLayout) rootView, pageDetailTitle, wordmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
