/*
 * Gives typed access to the twelve child views of one row in the analytics debug list, whose root
 * is a LinearLayout. inflate inflates without attaching, adds the root to parent only when
 * attachToParent is true, and then binds that root. bind looks up each id in a fixed order. It
 * either builds the binding or throws a NullPointerException naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * One logged analytics event of the analytics debug screen (drataVia.DrataViaAdapter): its title,
 * subtitle and description, and the event data (screen name, category, label, action), each with
 * its placeholder label.
 */
public final class DrataViaEventBinding implements ViewBinding {
  /**
   * The row's own LinearLayout, returned by getRoot with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView eventAction;

  /**
   * Each Placeholder field is a separate view from the value field with the same stem, and it is
   * looked up under its own id.
   */
  @NonNull
  public final TextView eventActionPlaceholder;

  @NonNull
  public final TextView eventCategory;

  @NonNull
  public final TextView eventCategoryPlaceholder;

  /**
   * A LinearLayout nested inside the root, distinct from the root itself.
   */
  @NonNull
  public final LinearLayout eventDataLayout;

  @NonNull
  public final TextView eventLabel;

  @NonNull
  public final TextView eventLabelPlaceholder;

  @NonNull
  public final TextView screenName;

  @NonNull
  public final TextView screenNamePlaceholder;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private: only bind creates instances, after every lookup has succeeded.
   */
  private DrataViaEventBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView eventAction, @NonNull TextView eventActionPlaceholder,
      @NonNull TextView eventCategory, @NonNull TextView eventCategoryPlaceholder,
      @NonNull LinearLayout eventDataLayout, @NonNull TextView eventLabel,
      @NonNull TextView eventLabelPlaceholder, @NonNull TextView screenName,
      @NonNull TextView screenNamePlaceholder, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.eventAction = eventAction;
    this.eventActionPlaceholder = eventActionPlaceholder;
    this.eventCategory = eventCategory;
    this.eventCategoryPlaceholder = eventCategoryPlaceholder;
    this.eventDataLayout = eventDataLayout;
    this.eventLabel = eventLabel;
    this.eventLabelPlaceholder = eventLabelPlaceholder;
    this.screenName = screenName;
    this.screenNamePlaceholder = screenNamePlaceholder;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrataViaEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still gives the row the parent's layout params. Attaching by hand
    // afterwards keeps the row root, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.drata_via_event, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrataViaEventBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error message can name it.
    int id;
    // A break from this block skips the return and falls through to the throw below.
    missingId: {
      // Lookups run alphabetically by id name, and the first null ends the block. If eventLabel
      // and title are both missing, the message names only eventLabel.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.eventAction;
      TextView eventAction = ViewBindings.findChildViewById(rootView, id);
      if (eventAction == null) {
        break missingId;
      }

      id = R.id.eventActionPlaceholder;
      TextView eventActionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (eventActionPlaceholder == null) {
        break missingId;
      }

      id = R.id.eventCategory;
      TextView eventCategory = ViewBindings.findChildViewById(rootView, id);
      if (eventCategory == null) {
        break missingId;
      }

      id = R.id.eventCategoryPlaceholder;
      TextView eventCategoryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (eventCategoryPlaceholder == null) {
        break missingId;
      }

      id = R.id.eventDataLayout;
      LinearLayout eventDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDataLayout == null) {
        break missingId;
      }

      id = R.id.eventLabel;
      TextView eventLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventLabel == null) {
        break missingId;
      }

      id = R.id.eventLabelPlaceholder;
      TextView eventLabelPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (eventLabelPlaceholder == null) {
        break missingId;
      }

      id = R.id.screenName;
      TextView screenName = ViewBindings.findChildViewById(rootView, id);
      if (screenName == null) {
        break missingId;
      }

      id = R.id.screenNamePlaceholder;
      TextView screenNamePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (screenNamePlaceholder == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout. A root of any other type throws a
      // ClassCastException here, after all the lookups have passed.
      return new DrataViaEventBinding((LinearLayout) rootView, description, eventAction,
          eventActionPlaceholder, eventCategory, eventCategoryPlaceholder, eventDataLayout,
          eventLabel, eventLabelPlaceholder, screenName, screenNamePlaceholder, subtitle, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
