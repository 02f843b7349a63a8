/*
 * Binds a layout made of a single TextView, exposed both through getRoot() and as text. inflate
 * creates it, and bind only checks it for null and casts it.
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

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private SimpleTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. It is added afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.skyline_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at run time. A null would otherwise pass
    // through the casts into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root2 and the first constructor argument are the same object, so text and getRoot() alias
    // one view.
    TextView root2 = (TextView) rootView;
    return new SimpleTextBinding((TextView) rootView, root2);
  }
}
