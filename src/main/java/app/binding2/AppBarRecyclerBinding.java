/*
 * Holds typed references to a layout whose root is a LinearLayout: an app bar, a loading
 * indicator, a RecyclerView and a nested ErrorCardBinding for the error card. inflate builds the
 * tree from StringIds.appBarRecycler and hands the root to bind. bind can also be called directly
 * on an existing root. bind resolves every required child in a fixed order and either returns a
 * fully populated instance or throws, so no field of a returned binding is null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.draveria.shared.view.LoadingIndicator;
import de.draveria.shared.view.DraveriaAppBarLayout;

import app.binding.ErrorCardBinding;
import app.nav.ColorIds;
import app.nav.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final DraveriaAppBarLayout appBar;
  @NonNull
  public final ErrorCardBinding contentBinding;
  @NonNull
  public final LoadingIndicator loadingIndicator;
  @NonNull
  public final RecyclerView recyclerView;
  private AppBarRecyclerBinding(
   @NonNull LinearLayout rootView,
   @NonNull DraveriaAppBarLayout appBar,
   @NonNull LoadingIndicator loadingIndicator,
   @NonNull RecyclerView recyclerView,
   @NonNull ErrorCardBinding contentBinding
  ) {
    this.rootView = rootView;
    this.appBar = appBar;
    // Unlike the other fields this is a binding, not a view; its own root is the child found under
    // ColorIds.errorCard.
    this.contentBinding = contentBinding;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static AppBarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent for layout
    // parameters without adding the view; the explicit addView below does the attaching only when
    // the caller asked for it.
    View root = inflater.inflate(StringIds.appBarRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AppBarRecyclerBinding.bind(root);
  }
  @NonNull
  public static AppBarRecyclerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null it still holds that
    // lookup's id. For example, with the app bar present but no loading indicator, the exception
    // names ColorIds.appBarRecyclerLoading.
    int id = ColorIds.appBar;
    final DraveriaAppBarLayout appBar = (DraveriaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
    if (appBar != null) {
      id = ColorIds.appBarRecyclerLoading;
      final LoadingIndicator loadingIndicator = (LoadingIndicator) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator != null) {
        id = ColorIds.appBarRecyclerList;
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          id = ColorIds.errorCard;
          final View contentView = ViewBindings.findChildViewById(rootView, id);
          if (contentView != null) {
            // The card's own children are checked by ErrorCardBinding.bind, so a card missing its
            // inner views fails there rather than here.
            final ErrorCardBinding contentBinding = ErrorCardBinding.bind(contentView);
            return new AppBarRecyclerBinding((LinearLayout) rootView, appBar, loadingIndicator, recyclerView, contentBinding);
          }
        }
      }
    }
    // Reached only when one of the nested lookups returned null; the resource name of the last id
    // tried becomes the exception message.
    final String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
