/*
 * Binds the StringIds.search_list layout, a ConstraintLayout root with an app bar, a back arrow,
 * editable search text and a suggestions RecyclerView. inflate creates the tree without attaching
 * it, adds it to parent on request, and calls bind. bind looks up the four children in order and
 * throws an exception naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.DraveriaAppBarLayout;
import app.nav.ColorIds;
import app.nav.StringIds;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraveriaAppBarLayout appbar;

  @NonNull
  public final ImageView backArrow;

  /**
   * Found under ColorIds.search_text and typed as AppCompatEditText, so the view under that id
   * must be that class or a subclass.
   */
  @NonNull
  public final AppCompatEditText searchText;

  @NonNull
  public final RecyclerView suggestionsList;

  private SearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraveriaAppBarLayout appbar, @NonNull ImageView backArrow,
      @NonNull AppCompatEditText searchText, @NonNull RecyclerView suggestionsList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backArrow = backArrow;
    this.searchText = searchText;
    this.suggestionsList = suggestionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(StringIds.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if the app bar and back arrow exist but the search field does not, the block is
    // left with id equal to ColorIds.search_text.
    missingId: {
      id = ColorIds.appbar;
      DraveriaAppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ColorIds.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = ColorIds.search_text;
      AppCompatEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = ColorIds.suggestions_list;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new SearchListBinding((ConstraintLayout) rootView, appbar, backArrow, searchText,
          suggestionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
