/*
 * Binds a toolbar layout whose root ConstraintLayout holds a Material AppBarLayout, an image, a
 * title, a loading indicator and a Toolbar. inflate creates the tree from StringIds.appBarToolbar
 * and then calls bind. bind looks the children up in order and throws a NullPointerException
 * naming the first one it cannot find. The container field is not a separate child: it is the root
 * itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.draveria.shared.view.LoadingIndicator;

import app.nav.ColorIds;
import app.nav.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppBarLayout appBar;
  /**
   * Set to the same object as rootView, so getRoot() and container are interchangeable.
   */
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final ImageView image;
  @NonNull
  public final LoadingIndicator loadingIndicator;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView title;
  private AppBarToolbarBinding(
   @NonNull ConstraintLayout rootView,
   @NonNull AppBarLayout appBar,
   @NonNull ImageView image,
   @NonNull TextView title,
   @NonNull LoadingIndicator loadingIndicator,
   @NonNull ConstraintLayout container,
   @NonNull Toolbar toolbar
  ) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.image = image;
    this.loadingIndicator = loadingIndicator;
    this.toolbar = toolbar;
    this.title = title;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static AppBarToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; the view joins it through addView only when
    // attachToParent is true.
    View root = inflater.inflate(StringIds.appBarToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AppBarToolbarBinding.bind(root);
  }
  @NonNull
  public static AppBarToolbarBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure message can name it; for example, a missing
    // title leaves id at ColorIds.toolbarTitle.
    int id = ColorIds.appBar;
    final AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
    if (appBar != null) {
      id = ColorIds.toolbarImage;
      final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image != null) {
        id = ColorIds.toolbarTitle;
        final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          id = ColorIds.loadingIndicator;
          final LoadingIndicator loadingIndicator = (LoadingIndicator) ViewBindings.findChildViewById(rootView, id);
          if (loadingIndicator != null) {
            // The root is cast after the first four lookups succeed and before the toolbar lookup,
            // so a root that is not a ConstraintLayout throws ClassCastException here rather than
            // the missing-view exception.
            final ConstraintLayout container = (ConstraintLayout) rootView;
            id = ColorIds.toolbar;
            final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
              // container is passed twice, once as the root and once as the container field.
              return new AppBarToolbarBinding(container, appBar, image, title, loadingIndicator, container, toolbar);
            }
          }
        }
      }
    }
    final String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
