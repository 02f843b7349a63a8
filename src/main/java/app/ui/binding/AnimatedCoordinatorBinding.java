/*
 * Holds the views of the animated_coordinator layout: a CoordinatorLayout root, two sections
 * wrapped in their own binding objects, and a ViewAnimator. Both inflate overloads create the root
 * detached and pass it to bind. bind finds each required child by id in a fixed order and either
 * returns a complete instance or throws naming the first id it could not find. All fields are
 * final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class AnimatedCoordinatorBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final InputFormBinding inputForm;

  @NonNull public final ProductTileBinding2 productTile;

  @NonNull public final ViewAnimator viewAnimator;

  private AnimatedCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InputFormBinding inputForm, @NonNull ProductTileBinding2 productTile,
      @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.inputForm = inputForm;
    this.productTile = productTile;
    this.viewAnimator = viewAnimator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root.
    // attachToRoot is false and attaching is done by hand, so a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(ResourceIdsTertiary.animated_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedCoordinatorBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.input_form;
      View inputForm = ViewBindings.findChildViewById(rootView, id);
      if (inputForm == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates at once, before product_tile is searched.
      InputFormBinding binding_inputForm = InputFormBinding.bind(inputForm);

      id = ResourceIdsPrimary.product_tile;
      View productTile = ViewBindings.findChildViewById(rootView, id);
      if (productTile == null) {
        break missingId;
      }
      ProductTileBinding2 binding_productTile = ProductTileBinding2.bind(productTile);

      id = ResourceIdsPrimary.view_animator;
      ViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a CoordinatorLayout.
      return new AnimatedCoordinatorBinding((CoordinatorLayout) rootView, binding_inputForm,
          binding_productTile, viewAnimator);
    }
    // id keeps the last id tried, so the message names the first missing view. For example, with
    // product_tile absent the view_animator lookup never runs and the message names product_tile,
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
