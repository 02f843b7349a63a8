/*
 * Binds the views of the fragment_draveria_now_and_collection layout to typed fields. Both inflate
 * overloads end in bind. bind looks up every required child by id in a fixed order and either
 * returns a new binding or throws a NullPointerException naming the first id it could not find.
 * The view passed to bind must itself be a ConstraintLayout. Callers reach the views through the
 * public fields and the root through getRoot.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.adyen.threeds2.R;

/**
 * Typed references to the views of fragment_draveria_now_and_collection. They are resolved once in
 * bind and never reassigned.
 */
public final class FragmentCallaRiaAndCollectionBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to ConstraintLayout, so a
   * root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar secondaryLoadingBar;

  @NonNull
  public final ImageView heroImage;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null here.
   */
  private FragmentCallaRiaAndCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline date, @NonNull LinearLayout contentLayout, @NonNull ProgressBar loadingBar,
      @NonNull ScrollView scrollView, @NonNull Guideline secondGuideline,
      @NonNull TextView titleText, @NonNull Button actionButton,
      @NonNull ProgressBar secondaryLoadingBar, @NonNull ImageView heroImage,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingBar = loadingBar;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.secondaryLoadingBar = secondaryLoadingBar;
    this.heroImage = heroImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no layout parameters from a
   * container and is attached nowhere.
   */
  @NonNull
  public static FragmentCallaRiaAndCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only needed when attachToParent is true; passing true with a null parent fails
   * on the addView call.
   */
  @NonNull
  public static FragmentCallaRiaAndCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to. Passing the parent
    // still lets it build the root's layout parameters for that container type, and the attaching
    // is done by hand below.
    View root = inflater.inflate(de.draveria.android.R.layout.fragment_draveria_now_and_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout file that lacks any of the required ids makes
    // inflate throw rather than return.
    return bind(root);
  }

  /**
   * The ids written as numbers (of the Club build's id type 0x7f0a, which this build's resources give
   * to colors) are looked up under the binding's names of their views.
   */
  @NonNull
  public static FragmentCallaRiaAndCollectionBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the first missing view.
    int id;
    missingId: {
      id = de.draveria.android.R.id.date;
      Guideline date = rootView.findViewById(de.draveria.android.R.id.date);
      if (date == null) {
        break missingId;
      }

      id = de.draveria.android.R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(de.draveria.android.R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      // This id comes from the imported R class, and the next two come from other library R
      // classes rather than the app's own, so these lookups match only if the layout's views carry
      // the ids those classes define.
      id = R.id.progressBar;
      ProgressBar loadingBar = rootView.findViewById(R.id.progressBar);
      if (loadingBar == null) {
        break missingId;
      }

      id = com.appboy.ui.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(com.appboy.ui.R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = de.draveria.android.R.id.secondGuideline;
      Guideline secondGuideline = rootView.findViewById(de.draveria.android.R.id.secondGuideline);
      if (secondGuideline == null) {
        break missingId;
      }

      id = com.appboy.R.id.title;
      TextView titleText = rootView.findViewById(com.appboy.R.id.title);
      if (titleText == null) {
        break missingId;
      }

      id = de.draveria.android.R.id.actionButton;
      Button actionButton = rootView.findViewById(de.draveria.android.R.id.actionButton);
      if (actionButton == null) {
        break missingId;
      }

      id = de.draveria.android.R.id.secondaryLoadingBar;
      ProgressBar secondaryLoadingBar = rootView.findViewById(de.draveria.android.R.id.secondaryLoadingBar);
      if (secondaryLoadingBar == null) {
        break missingId;
      }

      id = de.draveria.android.R.id.heroImage;
      ImageView heroImage = rootView.findViewById(de.draveria.android.R.id.heroImage);
      if (heroImage == null) {
        break missingId;
      }

      // No lookup is needed for the root layout, because the layout's root is this same view; a
      // root of another class throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentCallaRiaAndCollectionBinding((ConstraintLayout) rootView, date,
          contentLayout, loadingBar, scrollView, secondGuideline, titleText, actionButton,
          secondaryLoadingBar, heroImage, rootLayout);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    // getResourceName turns that id into its full resource name for the message, so a missing hero
    // image reports the heroImage id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
