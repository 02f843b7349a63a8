/*
 * Wraps a ConstraintLayout form row and exposes ten child views, among them an EditText, a Group
 * and two plain Views. Only bind is provided, so the caller supplies an inflated root. The lookups
 * run in a fixed order, and the root is cast to ConstraintLayout partway through. The first lookup
 * that fails stops construction and produces an exception naming that id. The root is stored
 * twice, once as the private root and once as the public container field.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;

public final class FormFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView counter;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The constructor takes the root and container separately, but bind passes the same object for
   * both. The parameter order is positional and differs from the field order.
   */
  private FormFieldBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView icon, @NonNull final EditText input,
      @NonNull final ConstraintLayout container, @NonNull final TextView title,
      @NonNull final View divider, @NonNull final View separator,
      @NonNull final ImageView badge, @NonNull final TextView helperText,
      @NonNull final Group group, @NonNull final TextView counter) {
    this.rootView = rootView;
    this.icon = icon;
    this.input = input;
    this.container = container;
    this.title = title;
    this.divider = divider;
    this.separator = separator;
    this.badge = badge;
    this.helperText = helperText;
    this.group = group;
    this.counter = counter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If both icon and input resolve, a root that is not a ConstraintLayout fails with
   * ClassCastException at the cast below, before the remaining lookups run.
   */
  @NonNull
  public static FormFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ColorIds.L;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ColorIds.h0;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing icon or input is reported as a missing view,
      // while a wrong root type seen after those lookups surfaces as ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ColorIds.j0;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ColorIds.k0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ColorIds.q0;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ColorIds.r0;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ColorIds.s0;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // The Group helper is found like any child view, and its absence aborts the bind just as a
      // missing widget would.
      id = ColorIds.t0;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ColorIds.u0;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // container is passed in both the root slot and the container slot, so getRoot() and the
      // container field refer to the same view.
      return new FormFieldBinding(container, icon, input, container, title, divider, separator,
          badge, helperText, group, counter);
    }
    @NonNull
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
