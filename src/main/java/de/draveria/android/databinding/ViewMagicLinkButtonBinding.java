/*
 * Binds a ConstraintLayout layout that holds a button, a progress bar and several other children.
 * bind requires all seven children to be present, but the binding exposes only the button and the
 * progress bar as fields, plus the root through getRoot. The inflate overloads create the view
 * from R.layout.view_magic_link_button, optionally attach it, and delegate to bind.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ViewMagicLinkButtonBinding implements ViewBinding {
  @NonNull
  public final Button button;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Fields are kept only for the root, button and progressBar. bind still requires every view
   * passed here, so dropping any of them from the layout makes bind throw, even one that no field
   * holds.
   */
  private ViewMagicLinkButtonBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View bottomSpace, @NonNull final Button button,
      @NonNull final ProgressBar progressBar, @NonNull final Button btnSkipIntro,
      @NonNull final ProgressBar progressBtnSkipIntro, @NonNull final View topSpace,
      @NonNull final TextView txtTitle) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMagicLinkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds the view and sets its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMagicLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_magic_link_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMagicLinkButtonBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view can be reported by name
    int id;
    // Lookups run in this fixed order. When several views are absent, the exception names the
    // first one in this sequence.
    missingId: {
      id = 2131362373;
      View bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = 2131362406;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131362407;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362584;
      Button btnSkipIntro = rootView.findViewById(id);
      if (btnSkipIntro == null) {
        break missingId;
      }

      id = 2131362585;
      ProgressBar progressBtnSkipIntro = rootView.findViewById(id);
      if (progressBtnSkipIntro == null) {
        break missingId;
      }

      id = 2131362596;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = 2131362659;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of the wrong type therefore fails
      // with a ClassCastException only when all children exist.
      return new ViewMagicLinkButtonBinding((ConstraintLayout) rootView, bottomSpace, button,
          progressBar, btnSkipIntro, progressBtnSkipIntro, topSpace, txtTitle);
    }
    // The message carries the resource name of the last ID tried, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
