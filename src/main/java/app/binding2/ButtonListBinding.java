/*
 * Gives typed access to a button, a divider, a RecyclerView and a nested toolbar binding inside a
 * layout whose root is a ConstraintLayout. inflate builds the view tree from
 * StringIds.button_list, attaches it to the parent only when asked, and hands the root to bind.
 * bind looks up each child by id and then calls the private constructor, which only stores the
 * references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

/**
 * This class allows to access views directly without casting.
 */
public final class ButtonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final View divider;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns; bind fills it by
   * casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Built by ToolbarBinding.bind over the view found under ColorIds.toolbar.
   */
  @NonNull
  public final ToolbarBinding includedBinding;

  private ButtonListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull View divider, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout container, @NonNull ToolbarBinding includedBinding) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.container = container;
    this.recyclerView = recyclerView;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment waits for the flag
    // below, which needs a non-null parent when true.
    View root = inflater.inflate(StringIds.button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = ColorIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ColorIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ColorIds.button_list_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after the first three views are found, so a root of another type throws
      // ClassCastException here rather than the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ColorIds.toolbar;
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      ToolbarBinding includedBinding = ToolbarBinding.bind(includedView);

      return new ButtonListBinding((ConstraintLayout) rootView, button, divider, recyclerView,
          container, includedBinding);
    }
    // Only a break reaches this line, so id holds the first absent view's id; a missing divider,
    // for example, puts the resource name of ColorIds.divider in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
