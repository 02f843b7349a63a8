/*
 * Binds a frame layout that contains two included sub-layouts, handing each to its own binding
 * class, and can also inflate that layout itself. Either inflate overload ends in bind, which
 * resolves the panel first and then the detail frame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

/**
 * View binding for a frame layout that includes a {@link PanelBinding} and a
 * {@link FrameDetailBinding}.
 */
public final class ContainerBinding implements ViewBinding {

  private final FrameLayout rootLayout;

  public final PanelBinding panelBinding;
  /**
   * Holds the root itself, the same object that getRoot returns.
   */
  public final FrameLayout frameLayout;
  public final FrameDetailBinding detailBinding;

  private ContainerBinding(
      FrameLayout root, FrameLayout frameLayout, PanelBinding header, FrameDetailBinding detail) {
    this.rootLayout = root;
    this.frameLayout = frameLayout;
    this.panelBinding = header;
    this.detailBinding = detail;
  }

  public static ContainerBinding bind(View rootView) {
    // The cast happens before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException ahead of the missing-view checks.
    FrameLayout frameLayout = (FrameLayout) rootView;

    int id;
    id = ResourceIdsPrimary.containerPanel;
    View header = ViewBindings.findChildViewById(rootView, id);
    if (header != null) {
      // The included view is passed to its own binding before the detail lookup runs.
      PanelBinding headerBinding = PanelBinding.bind(header);
      id = ResourceIdsPrimary.containerDetail;
      View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail != null) {
        FrameDetailBinding detailBinding = FrameDetailBinding.bind(detail);

        return new ContainerBinding(
            (FrameLayout) rootView,
            frameLayout,
            headerBinding,
            detailBinding);
      }
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  public static ContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view afterwards, because LayoutInflater returns the
   * parent instead of the new view when asked to attach. The parent is still passed so its layout
   * parameters apply, and bind receives the inflated frame layout itself.
   */
  public static ContainerBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsTertiary.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
