/*
 * Inflates a layout straight into a given parent and binds a TextView found inside it. inflateInto
 * adds the inflated content to the parent and then treats the parent itself as the binding root.
 * bind searches only among the root's children for the TextView. bind throws with the resource
 * name when the TextView is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class IncludedTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView;

  private IncludedTextBinding(@NonNull final View rootView, @NonNull final TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the content to parent. bind is then handed parent, not the
   * inflated view, so getRoot() returns the caller's container.
   */
  @NonNull
  public static IncludedTextBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(StringIds.T0, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludedTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children in order and returns the first match. If
      // parent already holds an earlier child with this id, that child is bound instead of the
      // newly inflated one.
      id = ColorIds.C1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IncludedTextBinding(rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
