/*
 * Binds an existing FrameLayout root that holds a FragmentContainerView and an included layout.
 * The included view is found by its include id and passed to ImageTextBinding2.bind, which gives a
 * nested binding. A missing child is reported by its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageTextBinding2 includedLayout;

  private FragmentHostBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageTextBinding2 includedLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.host_fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.host_include;
      // Typed only as View because it is handed on to ImageTextBinding2.bind rather than stored
      // directly.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // Reached only after the include was found; anything ImageTextBinding2.bind throws is not
      // caught here and passes to the caller.
      ImageTextBinding2 includedLayout = ImageTextBinding2.bind(includedView);

      return new FragmentHostBinding((FrameLayout) rootView, fragmentContainer, includedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
