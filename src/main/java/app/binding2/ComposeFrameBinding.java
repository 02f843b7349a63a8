/*
 * Wraps a FrameLayout root that contains one ComposeView. inflate builds it from
 * StringIds.composeFrame and then binds it. bind throws a NullPointerException naming
 * ColorIds.composeView if that child is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import app.nav.ColorIds;
import app.nav.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ComposeView compose;
  private ComposeFrameBinding(
   @NonNull FrameLayout rootView,
   @NonNull ComposeView compose
  ) {
    this.rootView = rootView;
    this.compose = compose;
  }
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ComposeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps layout parameters while leaving the
    // attach decision to the explicit addView.
    View root = inflater.inflate(StringIds.composeFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ComposeFrameBinding.bind(root);
  }
  @NonNull
  public static ComposeFrameBinding bind(@NonNull View rootView) {
    // With a single lookup, id never changes, so it can be final and the error path sits directly
    // after the lookup.
    final int id = ColorIds.composeView;
      final ComposeView compose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
      }

      // Casting the root throws ClassCastException if the layout's root is not a FrameLayout.
      return new ComposeFrameBinding((FrameLayout) rootView, compose);
  }
}
