/*
 * Binds the activity_recently_viewed_products layout, whose root is a ConstraintLayout. inflate
 * builds the tree and hands its root to bind. bind looks up the app bar, both progress bars, the
 * retry button, the title and empty-state views, the list and the toolbar, in that order. The
 * first missing ID aborts with an exception naming it. Otherwise the binding keeps the progress
 * bars, retry button, empty group, product list and toolbar as public fields, while appBar,
 * titleText and emptyMessage only have to exist.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.draveria.android.R;

public final class ActivityRecentlyViewedProductsBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is not looked up but is the cast root passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Button retryButton;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRecentlyViewedProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar loadingIndicator, @NonNull Button retryButton, @NonNull TextView titleText,
      @NonNull Group emptyGroup, @NonNull TextView emptyMessage, @NonNull RecyclerView productList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.loadingIndicator = loadingIndicator;
    this.retryButton = retryButton;
    this.emptyGroup = emptyGroup;
    this.productList = productList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentlyViewedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentlyViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_recently_viewed_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentlyViewedProductsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched, so the first failed lookup breaks out with
    // id set to it for the error message below.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362395;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = 2131362607;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      Group emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and only runs after every lookup
      // has succeeded.
      return new ActivityRecentlyViewedProductsBinding((ConstraintLayout) rootView, appBar,
          progressBar, loadingIndicator, retryButton, titleText, emptyGroup, emptyMessage,
          productList, toolbar);
    }
    // getResourceName converts the failed ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
