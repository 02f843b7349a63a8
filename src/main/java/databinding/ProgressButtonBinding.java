/*
 * Binds the progress indicator that a progress button's layout merges into the button's own
 * container. inflate adds the layout's children straight into parent and then binds parent, so the
 * binding's root is the caller's ViewGroup, not a new view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.android.R;

/**
 * ProgressButton's own views (layout progress_button, a merge into the button's FrameLayout): the
 * progress indicator shown while loading.
 */
public final class ProgressButtonBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ProgressBar progressIndicator;

  private ProgressButtonBinding(@NonNull ViewGroup rootView, @NonNull ProgressBar progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent this call attaches the merged children to it and returns parent
    // itself, so bind is handed parent directly.
    inflater.inflate(R.layout.progress_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressButtonBinding bind(@NonNull View rootView) {
    // Only one view is required here; if it is absent, the resource name of its id goes into the
    // NullPointerException message.
    int id = R.id.progressIndicator;
    ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
    if (progressIndicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ProgressButtonBinding((ViewGroup) rootView, progressIndicator);
  }
}
