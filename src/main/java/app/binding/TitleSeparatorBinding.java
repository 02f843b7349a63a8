/*
 * Binds the title_separator layout: a ConstraintLayout with a TextView under R.id.title and a
 * separator view under R.id.separator, which is exposed as underline. inflate builds the layout
 * against a required parent, attaches it only if asked, and passes the root to bind. bind throws
 * naming the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class TitleSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View underline;

  @NonNull
  public final TextView title;

  private TitleSeparatorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull View separator) {
    this.rootView = rootView;
    this.title = title;
    this.underline = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // leaving attachment to addView below.
    View root = inflater.inflate(R.layout.title_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TitleSeparatorBinding.bind(root);
  }

  @NonNull
  public static TitleSeparatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, so missing children are reported before a root of
      // another type fails.
      return new TitleSeparatorBinding((ConstraintLayout) rootView, title, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
