/*
 * Holds a ConstraintLayout root from the toolbar_container layout with a FrameLayout content area
 * and a MaterialToolbar. Both inflate overloads produce a detached root, optionally attach it, and
 * pass it to bind. bind requires the content container first and then the toolbar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ToolbarContainerBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Kept as a FrameLayout; this binding places nothing in it.
   */
  @NonNull public final FrameLayout contentContainer;

  @NonNull public final MaterialToolbar materialToolbar;

  private ToolbarContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull MaterialToolbar materialToolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.materialToolbar = materialToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(ResourceIdsTertiary.toolbar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContainerBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.material_toolbar;
      // Typed as MaterialToolbar, so a plain appcompat Toolbar with this id throws
      // ClassCastException at this assignment.
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ToolbarContainerBinding((ConstraintLayout) rootView, contentContainer,
          materialToolbar);
    }
    // If content_container is missing, material_toolbar is never searched and the message names
    // content_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
