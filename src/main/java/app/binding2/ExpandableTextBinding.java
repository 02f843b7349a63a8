/*
 * Binds the expandable-text layout: a LinearLayout root holding an ExpandableTextView and a label
 * TextView. inflate creates the root and hands it to bind. bind looks up both children by ID and
 * throws if either is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callaria.android.view.ExpandableTextView;

import app.nav.R;

public final class ExpandableTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final TextView label;

  private ExpandableTextBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView expandableText, @NonNull TextView label) {
    this.root = rootView;
    this.expandableText = expandableText;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it. With
    // attachToParent true the root is then added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.skyline_expandable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first null, leaving id set to that view's ID for the
    // exception below.
    missingId: {
      id = R.id.expandable_text;
      ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root of another type therefore shows
      // up as a ClassCastException only when both children exist.
      return new ExpandableTextBinding((LinearLayout) rootView, expandableText, label);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
