/*
 * Binds the views of the campaign details layout, rooted in a CoordinatorLayout, to typed fields.
 * inflate() creates the layout and passes its root to bind(), which looks up each required child
 * by id in a fixed order and stops at the first missing one with a NullPointerException that names
 * it. The constructor runs only after every lookup succeeds, and two of the children are wrapped
 * in their own nested bindings.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

/**
 * Instances come only from bind(), since the constructor is private, so every field is non-null
 * once an instance is returned.
 */
public final class ActivityCampaignDetailsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final RecyclerView recyclerView;

  public final LinearLayout linearLayout;

  public final ConstraintLayout constraintLayout;

  /**
   * Nested binding built from the view found under liveStreamCtaButtonLayout, giving typed access
   * to that view's own children.
   */
  public final LiveStreamCtaButtonLayoutBinding liveStreamCtaButtonLayout;

  public final LayoutOfflineMessageBinding offlineMessageLayout;

  public final ProgressBar progressBar;

  public final ConstraintLayout secondConstraintLayout;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final Toolbar toolbar;

  /**
   * Receives eighteen views but keeps only ten as fields (the root plus nine); the rest, such as
   * the arrow image, shadow view and toolbar text, must exist for bind() to succeed but are not
   * stored.
   */
  private ActivityCampaignDetailsBinding(CoordinatorLayout rootView,
      ImageView arrowImageView, RecyclerView recyclerView,
      CoordinatorLayout coordinatorLayout, ImageView imageView,
      LinearLayout linearLayout, ConstraintLayout constraintLayout,
      View shadowView, TextView startDateTextView,
      LiveStreamCtaButtonLayoutBinding liveStreamCtaButtonLayout,
      LayoutOfflineMessageBinding offlineMessageLayout, ProgressBar progressBar,
      ConstraintLayout secondConstraintLayout,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar,
      FrameLayout toolbarItemsLayout, Guideline toolbarLabelGuideline,
      TextView toolbarTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.liveStreamCtaButtonLayout = liveStreamCtaButtonLayout;
    this.offlineMessageLayout = offlineMessageLayout;
    this.progressBar = progressBar;
    this.secondConstraintLayout = secondConstraintLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityCampaignDetailsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is built without a parent's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static ActivityCampaignDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards, so attachToParent true needs a
    // non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_campaign_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCampaignDetailsBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = rootView.findViewById(id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, not looked up; if the layout root is not a CoordinatorLayout, this
      // throws ClassCastException before the remaining ids are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.startDateTextView;
      TextView startDateTextView = rootView.findViewById(id);
      if (startDateTextView == null) {
        break missingId;
      }

      id = R.id.liveStreamCtaButtonLayout;
      View liveStreamCtaButtonLayout = rootView.findViewById(id);
      if (liveStreamCtaButtonLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container view is found, before the later ids
      // are checked.
      LiveStreamCtaButtonLayoutBinding binding_liveStreamCtaButtonLayout = LiveStreamCtaButtonLayoutBinding.bind(liveStreamCtaButtonLayout);

      id = R.id.offlineMessageLayout;
      View offlineMessageLayout = rootView.findViewById(id);
      if (offlineMessageLayout == null) {
        break missingId;
      }
      LayoutOfflineMessageBinding binding_offlineMessageLayout = LayoutOfflineMessageBinding.bind(offlineMessageLayout);

      id = com.adyen.threeds2.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondConstraintLayout;
      ConstraintLayout secondConstraintLayout = rootView.findViewById(id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarItemsLayout;
      FrameLayout toolbarItemsLayout = rootView.findViewById(id);
      if (toolbarItemsLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLabelGuideline;
      Guideline toolbarLabelGuideline = rootView.findViewById(id);
      if (toolbarLabelGuideline == null) {
        break missingId;
      }

      id = R.id.toolbarTextView;
      TextView toolbarTextView = rootView.findViewById(id);
      if (toolbarTextView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root is passed twice, once as
      // rootView and once as coordinatorLayout.
      return new ActivityCampaignDetailsBinding((CoordinatorLayout) rootView, arrowImageView,
          recyclerView, coordinatorLayout, imageView, linearLayout, constraintLayout, shadowView,
          startDateTextView, binding_liveStreamCtaButtonLayout, binding_offlineMessageLayout,
          progressBar, secondConstraintLayout, swipeRefreshLayout, toolbar, toolbarItemsLayout,
          toolbarLabelGuideline, toolbarTextView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/name form for the message; for example, a missing toolbar gives a name ending
    // in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
