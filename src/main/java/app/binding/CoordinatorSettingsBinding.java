/*
 * Binds the coordinator_settings layout: a CoordinatorLayout holding an app bar, a scrolling
 * settings area with subtitle, description, toggle switch and divider, and two call-to-action
 * buttons governed by a Group. inflate builds the layout, attaching it only when asked, and passes
 * the root to bind. bind resolves eleven child views by ID in a fixed order and fails on the first
 * one absent. The root itself fills both the private rootView and the public coordinator field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import res.R;

public final class CoordinatorSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View divider;

  @NonNull
  public final Group ctaGroup;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button ctaPrimary;

  @NonNull
  public final NestedScrollView settingsScrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Switch toggle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button ctaSecondary;

  @NonNull
  public final TextView description;

  /**
   * Parameters follow the lookup order in bind, not the field order, and several carry their
   * layout IDs' names while the fields use others: secondButton becomes ctaPrimary, wrongButton
   * becomes ctaSecondary, wrongText becomes description and settingsSubtitle becomes subtitle.
   */
  private CoordinatorSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Group group, @NonNull Button secondButton,
      @NonNull Button wrongButton, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView wrongText, @NonNull NestedScrollView settingsScrollView,
      @NonNull TextView settingsSubtitle, @NonNull ConstraintLayout layout,
      @NonNull Switch settingsToggle, @NonNull View divider, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ctaGroup = group;
    this.ctaPrimary = secondButton;
    this.ctaSecondary = wrongButton;
    this.coordinator = coordinator;
    this.description = wrongText;
    this.settingsScrollView = settingsScrollView;
    this.subtitle = settingsSubtitle;
    this.layout = layout;
    this.toggle = settingsToggle;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. When attachToParent is
    // true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.coordinator_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CoordinatorSettingsBinding.bind(root);
  }

  @NonNull
  public static CoordinatorSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched for, so after a break the exception below
    // names exactly the missing view. For example, it names R.id.group when only appBar was found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.wrongButton;
      Button wrongButton = ViewBindings.findChildViewById(rootView, id);
      if (wrongButton == null) {
        break missingId;
      }

      // The root is taken by cast, since the child lookup searches only descendants. This runs
      // after the first four lookups, so a missing view among those is reported before a wrong
      // root type is.
      final CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.wrongText;
      TextView wrongText = ViewBindings.findChildViewById(rootView, id);
      if (wrongText == null) {
        break missingId;
      }

      id = R.id.settingsScrollView;
      NestedScrollView settingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollView == null) {
        break missingId;
      }

      id = R.id.settingsSubtitle;
      TextView settingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubtitle == null) {
        break missingId;
      }

      // The view under R.id.settingsTextView is expected to be a ConstraintLayout and is exposed
      // as the layout field. The generic lookup is typed by this assignment, so a view of another
      // class surfaces as ClassCastException.
      id = R.id.settingsTextView;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.settingsToggle;
      Switch settingsToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingsToggle == null) {
        break missingId;
      }

      id = R.id.settingsDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CoordinatorSettingsBinding((CoordinatorLayout) rootView, appBar, group,
          secondButton, wrongButton, coordinator, wrongText, settingsScrollView, settingsSubtitle,
          layout, settingsToggle, divider, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. The
    // NullPointerException is what callers receive for a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
