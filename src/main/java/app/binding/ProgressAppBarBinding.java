/*
 * Binds the progress_app_bar layout: a ConstraintLayout root holding a custom app bar, a progress
 * bar and a FrameLayout found under R.id.webFragmentContainer. The two inflate overloads create
 * the root from the layout resource and pass it to bind. bind resolves each child by ID and throws
 * on the first one missing. The root is kept both as rootView and as the public webViewPlaceholder
 * field, since both come from the same cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.DraveriaAppBarLayout;
import res.R;

public final class ProgressAppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraveriaAppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout webViewPlaceholder;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameters follow the lookup order in bind. content is the root cast to ConstraintLayout and
   * is stored as webViewPlaceholder.
   */
  private ProgressAppBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraveriaAppBarLayout appBar, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout content, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.appbarLayout = appBar;
    this.progressBar = progressBar;
    this.webViewPlaceholder = content;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent-derived layout params and stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate never attaches. The parent, if given, only shapes layout
    // params, and addView below attaches on request.
    View root = inflater.inflate(R.layout.progress_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ProgressAppBarBinding.bind(root);
  }

  @NonNull
  public static ProgressAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      DraveriaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root comes from a cast because the child lookup never returns the view it starts from.
      // This happens after the app bar and progress bar are found, so their absence is reported
      // first.
      final ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.webFragmentContainer;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      return new ProgressAppBarBinding((ConstraintLayout) rootView, appBar, progressBar, content,
          frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
