/*
 * Binds three TextViews that are inflated straight into a caller's parent. The binding root is
 * therefore that parent, not a view of its own.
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

public final class TripleTextBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever parent or view was passed to bind, and no cast
   * is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView subs;

  @NonNull
  public final TextView supers;

  @NonNull
  public final TextView underline;

  private TripleTextBinding(@NonNull View rootView, @NonNull TextView subs,
      @NonNull TextView supers, @NonNull TextView underline) {
    this.rootView = rootView;
    this.subs = subs;
    this.supers = supers;
    this.underline = underline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the inflater attaches the layout into it, and bind then searches it for
    // the three text views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // The return value is not needed, since bind works from parent.
    inflater.inflate(StringIds.triple_text, parent);
    // getRoot on the resulting binding returns parent itself.
    return bind(parent);
  }

  @NonNull
  public static TripleTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ColorIds.subs;
      TextView subs = ViewBindings.findChildViewById(rootView, id);
      if (subs == null) {
        break missingId;
      }

      id = ColorIds.supers;
      TextView supers = ViewBindings.findChildViewById(rootView, id);
      if (supers == null) {
        break missingId;
      }

      id = ColorIds.underline;
      TextView underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // No cast is made on the root, so any View type is accepted as long as the three ids are
      // found under it.
      return new TripleTextBinding(rootView, subs, supers, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
