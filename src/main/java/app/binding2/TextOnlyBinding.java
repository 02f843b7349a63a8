/*
 * Binds a layout that is a single TextView, exposed both through getRoot() and as text. bind does
 * no ID lookups; it checks the view for null and casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nav.R;

public final class TextOnlyBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private TextOnlyBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from it. A later addView
    // happens only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.skyline_text_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextOnlyBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so null is rejected here before it
    // could reach the casts and fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same cast view fills both root and text. A root of another type fails here with
    // ClassCastException.
    TextView root2 = (TextView) rootView;
    return new TextOnlyBinding((TextView) rootView, root2);
  }
}
