/*
 * Wraps an existing FrameLayout containing one ImageView found under R.id.frame, exposing the
 * image as actionIcon and the FrameLayout itself as actionButton. It is built only through bind on
 * a view that already exists, as when another binding binds a nested layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class FrameImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final FrameLayout actionButton;

  private FrameImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView frame,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.actionIcon = frame;
    this.actionButton = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Because the lookup searches only children, the root is obtained by cast. The same object
      // then fills both rootView and actionButton.
      final FrameLayout root = (FrameLayout) rootView;

      return new FrameImageBinding((FrameLayout) rootView, frame, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
