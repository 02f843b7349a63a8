/*
 * Binds a layout rooted in a ConstraintLayout that contains an app bar, an error card, a frame, an
 * inner ConstraintLayout, a RecyclerView, a loading indicator, a title and an image. inflate
 * creates the tree from StringIds.appBarRecyclerFrame, optionally adds it to the parent, then
 * defers to bind. bind resolves eight children one at a time, each lookup nested inside the
 * success of the previous one. Any miss ends in a NullPointerException naming the first id not
 * found, so every field of a returned instance is set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.draveria.shared.view.LoadingIndicator;
import de.draveria.shared.view.DraveriaAppBarLayout;

import app.binding.ErrorCardBinding;
import app.nav.ColorIds;
import app.nav.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarRecyclerFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final DraveriaAppBarLayout appBar;
  /**
   * The error card binding
   */
  @NonNull
  public final ErrorCardBinding contentBinding;
  /**
   * This is a child found by ColorIds.frameRecyclerContainer, not the root, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final FrameLayout frame;
  @NonNull
  public final ImageView image;
  @NonNull
  public final LoadingIndicator loadingIndicator;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView title;
  private AppBarRecyclerFrameBinding(
   @NonNull ConstraintLayout rootView,
   @NonNull DraveriaAppBarLayout appBar,
   @NonNull ConstraintLayout container,
   @NonNull RecyclerView recyclerView,
   @NonNull ErrorCardBinding contentBinding,
   @NonNull FrameLayout frame,
   @NonNull LoadingIndicator loadingIndicator,
   @NonNull TextView title,
   @NonNull ImageView image
  ) {
    // Arguments arrive in constructor-parameter order, which differs from the field order; the
    // assignments go by name, so the order here has no effect.
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentBinding = contentBinding;
    this.frame = frame;
    this.container = container;
    this.recyclerView = recyclerView;
    this.loadingIndicator = loadingIndicator;
    this.title = title;
    this.image = image;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static AppBarRecyclerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but the view is attached only by the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(StringIds.appBarRecyclerFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AppBarRecyclerFrameBinding.bind(root);
  }
  @NonNull
  public static AppBarRecyclerFrameBinding bind(@NonNull View rootView) {
    // Lookup order is app bar, error card, frame, container, list, loading indicator, title,
    // image. Because id is updated before each step, the thrown message always names the first
    // missing view in that order.
    int id = ColorIds.appBar;
    final DraveriaAppBarLayout appBar = (DraveriaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
    if (appBar != null) {
      id = ColorIds.errorCard;
      final View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView != null) {
        // The error card is bound as soon as it is found, before the frame and later views are
        // checked. A card lacking its own children therefore fails inside ErrorCardBinding.bind
        // even if a later view of this layout is also missing.
        final ErrorCardBinding contentBinding = ErrorCardBinding.bind(contentView);
        id = ColorIds.frameRecyclerFrame;
        final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frame != null) {
          id = ColorIds.frameRecyclerContainer;
          final ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (container != null) {
            id = ColorIds.frameRecyclerList;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
              // This layout's loading indicator is looked up under the shared
              // ColorIds.loadingIndicator id, not a layout-specific one.
              id = ColorIds.loadingIndicator;
              final LoadingIndicator loadingIndicator = (LoadingIndicator) ViewBindings.findChildViewById(rootView, id);
              if (loadingIndicator != null) {
                id = ColorIds.frameRecyclerTitle;
                final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                  id = ColorIds.frameRecyclerImage;
                  final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                  if (image != null) {
                    // The root is cast to ConstraintLayout only after all eight lookups succeed,
                    // so a root of another type surfaces as a ClassCastException at this point.
                    return new AppBarRecyclerFrameBinding((ConstraintLayout) rootView, appBar, container, recyclerView, contentBinding, frame, loadingIndicator, title, image);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only the path where some lookup returned null reaches this point.
    final String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
