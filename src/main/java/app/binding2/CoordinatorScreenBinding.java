/*
 * Binds the StringIds.coordinator_screen layout, whose root is a CoordinatorLayout, to seventeen
 * public view fields. inflate creates the tree without attaching it, adds it to parent only on
 * request, and passes it to bind. bind walks the required ids in a fixed order and stores each id
 * before its lookup, so a failure can be reported by resource name. Two entries are nested
 * bindings built from the container views it finds, and one entry is the root itself. Once the
 * binding is built, every field is final and refers into that single view tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.LoadingIndicator;
import de.draveria.shared.view.DraveriaAppBarLayout;
import app.binding.ErrorCardBinding;
import app.nav.ColorIds;
import app.nav.StringIds;

public final class CoordinatorScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoadingIndicator appLoadingIndicator;

  @NonNull
  public final DraveriaAppBarLayout appbar;

  @NonNull
  public final ErrorCardBinding errorCard;

  @NonNull
  public final CheckedTextView filter;

  @NonNull
  public final NestedScrollView filterContainer;

  @NonNull
  public final RecyclerView filterContent;

  @NonNull
  public final TextView filterHeader;

  @NonNull
  public final LinearLayout filterHeaderContainer;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final TextView productList;

  @NonNull
  public final TextView productListTitle;

  /**
   * A MotionLayout found under ColorIds.root among the children. It is not the binding root, which
   * is rootView.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final TextView scrollMessage;

  /**
   * Not looked up: bind assigns the root CoordinatorLayout itself to this field.
   */
  @NonNull
  public final CoordinatorLayout searchBarCoordinator;

  /**
   * A nested TwoTextBinding built from the container found under
   * ColorIds.search_bar_search_filter_hint_container.
   */
  @NonNull
  public final TwoTextBinding searchBarSearchFilterHintContainer;

  @NonNull
  public final RecyclerView searchResultProducts;

  @NonNull
  public final LoadingIndicator searchResultProgressBar;

  private CoordinatorScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingIndicator appLoadingIndicator, @NonNull DraveriaAppBarLayout appbar,
      @NonNull ErrorCardBinding errorCard, @NonNull CheckedTextView filter,
      @NonNull NestedScrollView filterContainer, @NonNull RecyclerView filterContent,
      @NonNull TextView filterHeader, @NonNull LinearLayout filterHeaderContainer,
      @NonNull TextView productCount, @NonNull TextView productList,
      @NonNull TextView productListTitle, @NonNull MotionLayout root,
      @NonNull TextView scrollMessage, @NonNull CoordinatorLayout searchBarCoordinator,
      @NonNull TwoTextBinding searchBarSearchFilterHintContainer,
      @NonNull RecyclerView searchResultProducts,
      @NonNull LoadingIndicator searchResultProgressBar) {
    this.rootView = rootView;
    this.appLoadingIndicator = appLoadingIndicator;
    this.appbar = appbar;
    this.errorCard = errorCard;
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.filterContent = filterContent;
    this.filterHeader = filterHeader;
    this.filterHeaderContainer = filterHeaderContainer;
    this.productCount = productCount;
    this.productList = productList;
    this.productListTitle = productListTitle;
    this.root = root;
    this.scrollMessage = scrollMessage;
    this.searchBarCoordinator = searchBarCoordinator;
    this.searchBarSearchFilterHintContainer = searchBarSearchFilterHintContainer;
    this.searchResultProducts = searchResultProducts;
    this.searchResultProgressBar = searchResultProgressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point, because attachToRoot is false and the view
    // is not yet added anywhere.
    View root = inflater.inflate(StringIds.coordinator_screen, parent, false);
    // The view is added only when attachToParent is true, and then parent must be non-null because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and a missing view ends the block at once. So only the first
    // absent id is reported, even when several views are missing.
    missingId: {
      id = ColorIds.app_loading_indicator;
      LoadingIndicator appLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (appLoadingIndicator == null) {
        break missingId;
      }

      id = ColorIds.appbar;
      DraveriaAppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ColorIds.error_card;
      View errorCardView = ViewBindings.findChildViewById(rootView, id);
      if (errorCardView == null) {
        break missingId;
      }
      // The nested binding is built only after its container was found, so ErrorCardBinding.bind
      // is never handed null by this method.
      ErrorCardBinding errorCard = ErrorCardBinding.bind(errorCardView);

      id = ColorIds.filter;
      CheckedTextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = ColorIds.filter_container;
      NestedScrollView filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = ColorIds.filter_content;
      RecyclerView filterContent = ViewBindings.findChildViewById(rootView, id);
      if (filterContent == null) {
        break missingId;
      }

      id = ColorIds.filter_header;
      TextView filterHeader = ViewBindings.findChildViewById(rootView, id);
      if (filterHeader == null) {
        break missingId;
      }

      id = ColorIds.filter_header_container;
      LinearLayout filterHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderContainer == null) {
        break missingId;
      }

      id = ColorIds.product_count;
      TextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = ColorIds.product_list;
      TextView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = ColorIds.product_list_title;
      TextView productListTitle = ViewBindings.findChildViewById(rootView, id);
      if (productListTitle == null) {
        break missingId;
      }

      id = ColorIds.root;
      MotionLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = ColorIds.scroll_message;
      TextView scrollMessage = ViewBindings.findChildViewById(rootView, id);
      if (scrollMessage == null) {
        break missingId;
      }

      // No lookup and no change to id here, because the root itself is reused. If a later lookup
      // fails, id names that later view. The cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout searchBarCoordinator = (CoordinatorLayout) rootView;

      id = ColorIds.search_bar_search_filter_hint_container;
      View searchBarSearchFilterHintContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearchFilterHintContainerView == null) {
        break missingId;
      }
      // As with errorCard, the nested binding is created only once the container view is known to
      // exist.
      TwoTextBinding searchBarSearchFilterHintContainer = TwoTextBinding.bind(searchBarSearchFilterHintContainerView);

      id = ColorIds.search_result_products;
      RecyclerView searchResultProducts = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProducts == null) {
        break missingId;
      }

      id = ColorIds.search_result_progress_bar;
      LoadingIndicator searchResultProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProgressBar == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as searchBarCoordinator.
      return new CoordinatorScreenBinding((CoordinatorLayout) rootView, appLoadingIndicator, appbar,
          errorCard, filter, filterContainer, filterContent, filterHeader, filterHeaderContainer,
          productCount, productList, productListTitle, root, scrollMessage, searchBarCoordinator,
          searchBarSearchFilterHintContainer, searchResultProducts, searchResultProgressBar);
    }
    // Reached only through a break. getResourceName turns the stored integer id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
