/*
 * Binds a layout whose only view is a RecyclerView root. That root is exposed both through
 * getRoot() and as list, and no child lookups take place.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.nav.R;

/**
 * RecyclerView-rooted layout; the list is the root view itself.
 */
public final class RecyclerListBinding3 implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView list;

  private RecyclerListBinding3(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.root = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. It is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.skyline_recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding3 bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at run time. Casting null succeeds in
    // Java, so without this check the binding would hold nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same object. A root of any other type fails here with
    // ClassCastException.
    return new RecyclerListBinding3((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
